/*
 * Saves the selected calendar tab position under the TAB_CAL_SELECTED_INDEX setting whenever
 * saveTabIndex is called, and hands its constructor position to the base listener.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.utils.StudyRoomHelper;

import tabs.BaseTabListener;

public final class CalendarTabListener extends BaseTabListener {
    @Override
    public void saveTabIndex(int index) {
        StudyRoomHelper.putSettingValue("TAB_CAL_SELECTED_INDEX", index);
    }

    public CalendarTabListener(int position) {
        super(position);
    }
}
