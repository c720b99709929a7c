/*
 * Shows a bottom sheet that announces what is new in the installed release. The constructor builds
 * the content at once: the version label from AppUtil, a fixed block of release notes, and a
 * confirm button that closes the sheet. Each time the sheet starts, onStart pins it fully open and
 * turns off dragging and hiding. Swiping therefore cannot collapse or dismiss it, and the button
 * is the path this class gives for closing it.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.AppUtil;

import app.ui.SheetStateCallback;

/**
 * 版本特性弹窗
 */
public class VersionFeatureSheetDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public VersionFeatureSheetDialog(Context context) {
        super(context);
        initView();
    }

    public VersionFeatureSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void initView() {
        setContentView(R.layout.dialog_version_feature_sheet);
        TextView versionView = findViewById(R.id.tv_version);
        TextView featureContentView = findViewById(R.id.tv_feature_content);
        Button confirmButton = findViewById(R.id.btn_i_know);
        String versionName = AppUtil.getVersionName(getContext());
        // findViewById returns null if the layout has no view with that id, so each view is
        // checked before use.
        if (versionView != null) {
            // Prefixes the raw version name, so "2.5.0" is shown as "v2.5.0".
            versionView.setText("v" + versionName);
        }
        if (featureContentView != null) {
            // The notes are a literal written for this release: bracketed section headers,
            // numbered items, and blank lines between them. For a new release, edit this string.
            String featureContent = "[清单]\n\n" +
                    "1.新增 批量编辑，右上角菜单可进入批量编辑页面\n\n" +
                    "2.新增 已放弃状态，点击···图标，可将某个待办设置为已放弃\n\n" +
                    "[自习室]\n\n" +
                    "1.新增 已加入的自习室支持长按拖动排序，同样在右上角菜单可进入此页面\n\n" +
                    "[小记]\n\n" +
                    "1.修复 图片全屏预览时，横竖屏切换会退出预览页面的bug\n\n";
            featureContentView.setText(featureContent);
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btn_i_know) {
            dismiss();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        BottomSheetBehavior behavior = getBehavior();
        // The state is forced to expanded before dragging is turned off, so the sheet is never
        // stuck half-open.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.setSkipCollapsed(true);
        behavior.setHideable(false);
        behavior.setDraggable(false);
        behavior.addBottomSheetCallback(new SheetStateCallback(behavior, 1));
    }


}
