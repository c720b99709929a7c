/*
 * Checks for the fragment container and top bar, binds the top bar, sets the title, and on a fresh
 * start adds a MatterFragment into the container.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.MatterFragment;

import layouts.LayoutUtils;

public class MatterActivity extends BaseActivity implements View.OnClickListener {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.act_matter, null, false);
        int viewId;
        View layoutTop;
        // 查找布局中的控件，缺少任意一个即抛出异常
        if ((FrameLayout) ViewFinder.findChildViewById(viewId = R.id.fl_container, root) == null
                || (layoutTop = ViewFinder.findChildViewById(viewId = R.id.layout_top, root)) == null) {
            // fl_container is checked for presence only, since the fragment is later added by its
            // ID.
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
        }
        LayoutUtils.bind(layoutTop);
        setContentView((LinearLayout) root);
        initTitleBar("倒数日/纪念日");
        // On recreation the fragment manager restores the fragment added earlier, so adding
        // another here would put a second copy in the container.
        if (savedInstanceState != null) {
            return;
        }
        MatterFragment matterFragment = new MatterFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fl_container, matterFragment)
                .show(matterFragment)
                .commit();
    }

    @Override
    public void onClick(View v) {
        // No case matches a view ID, so every click does nothing.
        switch (v.getId()) {
            default:
                break;
        }
    }

}
