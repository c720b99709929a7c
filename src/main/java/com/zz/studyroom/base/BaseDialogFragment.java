package com.zz.studyroom.base;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Base for the app's dialog fragments that slide up from the bottom of the screen.
 */
public class BaseDialogFragment extends BottomSheetDialogFragment {
}
