package com.zz.studyroom.base;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Base for the app's fragments: a plain AndroidX fragment that can show a short toast.
 */
public class BaseFragment extends Fragment {

    public void showToast(String text) {
        StudyRoomHelper.showShortToast(getContext(), text);
    }
}
