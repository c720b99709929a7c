// Pending (ShellJobsTest's VIP tab job): closing DiyTabAct posts TabBottomDIYEvent and MainActivity
// recreate()s; under Robolectric the next MainActivity set-up then fails in ViewRootImpl with
// "synchronization barrier token has not been posted or has already been removed". Belongs in
// ShellJobsTest (same set-up) once that passes.
    @Test
    public void vipChoosesTheBottomTabs() {
        StudyRoomHelper.putSettingValue("USER_ID", "u1");
        StudyRoomHelper.putSettingValue("VIP_TIME", System.currentTimeMillis() + 86_400_000L);
        StudyRoomHelper.putSettingValue("IS_AGREE_POLICY", true);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.ll_to_custom).performClick();
        main.pause().stop().destroy();
        ActivityController<DiyTabAct> diy = Robolectric.buildActivity(DiyTabAct.class, nextStarted()).setup();
        diy.get().findViewById(R.id.ll_post).performClick();
        diy.pause().stop();
        assertFalse(StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", true));
        assertEquals("计划 日历 打卡 专注 自习室 我的", tabTexts(startMain()));
    }

