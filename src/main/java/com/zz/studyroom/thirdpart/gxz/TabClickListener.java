package com.zz.studyroom.thirdpart.gxz;

/**
 * Hears a click on a tab of a PagerSlidingTabStrip: a tab other than the current one is selected,
 * the current one is reselected.
 */
public interface TabClickListener {

    void onTabSelected();

    void onTabReselected();
}
