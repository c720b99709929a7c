/*
 * Hosts a PageFragment that shows one guide page chosen by the PAGE_STR_ID extra, with a back
 * button and an optional shortcut row. onCreate checks four views and reads pageId from the
 * intent. For five known permission-guide ids it reveals the shortcut row, sets its label and
 * gives it a PermissionGuideClickListener with an index from 0 to 4. It then reuses a PageFragment
 * already in view_frag_root, or adds a new one given the same PAGE_STR_ID, and commits.
 * openPermissionSettings is a static helper that opens the app's permission page through
 * XXPermissions and shows a toast if that throws.
 */
package com.zz.studyroom.activity;

import holders.ActPageBinding;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import views.ViewFinder;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.handlers.PermissionGuideClickListener;

public class PageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Starts as "" so the equals checks in onCreate still run, matching nothing, when the intent
     * has no extras.
     */
    public String pageId = "";
    /**
     * Holds the root, the back image, the shortcut row and its label as firstView, secondView and
     * thirdView.
     */
    public ActPageBinding binding;
    /**
     * Set once in onCreate, to either the fragment found in view_frag_root or a new one.
     */
    public PageFragment fragment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_page, null, false);
        int id = R.id.iv_back;

        ImageView iv_back = (ImageView) ViewFinder.findChildViewById(id, view);
        if (iv_back != null) {

            id = R.id.layout_skip;
            LinearLayout layout_skip = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (layout_skip != null) {

                id = R.id.tv_skip;
                TextView tv_skip = (TextView) ViewFinder.findChildViewById(id, view);
                if (tv_skip != null) {

                    id = R.id.view_frag_root;
                    LinearLayout view_frag_root = (LinearLayout) ViewFinder.findChildViewById(id, view);
                    // view_frag_root is checked but not put in the binding; it is reached later by
                    // its id as the fragment container.
                    if (view_frag_root != null) {

                        LinearLayout linearLayout = (LinearLayout) view;
                        binding = new ActPageBinding(linearLayout, iv_back, layout_skip, tv_skip);
                        setContentView(linearLayout);
                        Bundle extras = this.getIntent().getExtras();
                        if (extras != null) {
                            this.pageId = extras.getString("PAGE_STR_ID");
                        }

                        ((ImageView) binding.firstView).setOnClickListener(this);
                        // The five ids are distinct strings, so at most one of these blocks runs;
                        // when none matches, the shortcut row keeps the visibility set in its
                        // layout.
                        if (this.pageId.equals("permission_xiaomi_auto_start")) {
                            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
                            ((TextView) binding.thirdView).setText("手机管家App");
                            ((LinearLayout) binding.secondView).setOnClickListener(new PermissionGuideClickListener(this, 0));
                        }

                        if (this.pageId.equals("permission_xiaomi_background_start")) {
                            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
                            ((TextView) binding.thirdView).setText("设置App");
                            ((LinearLayout) binding.secondView).setOnClickListener(new PermissionGuideClickListener(this, 1));
                        }

                        if (this.pageId.equals("permission_xiaomi_battery")) {
                            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
                            ((TextView) binding.thirdView).setText("设置App");
                            ((LinearLayout) binding.secondView).setOnClickListener(new PermissionGuideClickListener(this, 2));
                        }

                        // Each guide page passes its own index to PermissionGuideClickListener, 0
                        // through 4 in the order of these blocks.
                        if (this.pageId.equals("permission_oppo")) {
                            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
                            ((TextView) binding.thirdView).setText("设置App");
                            ((LinearLayout) binding.secondView).setOnClickListener(new PermissionGuideClickListener(this, 3));
                        }

                        if (this.pageId.equals("permission_huawei")) {
                            ((LinearLayout) binding.secondView).setVisibility(View.VISIBLE);
                            ((TextView) binding.thirdView).setText("手机管家");
                            ((LinearLayout) binding.secondView).setOnClickListener(new PermissionGuideClickListener(this, 4));
                        }

                        FragmentManager fragmentManager = this.getSupportFragmentManager();
                        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                        // A PageFragment restored into view_frag_root is reused. Otherwise a
                        // PageFragment is built with the same PAGE_STR_ID and added to view_frag_root.
                        if (this.fragment == null && fragmentManager.findFragmentById(R.id.view_frag_root) instanceof PageFragment) {
                            this.fragment = (PageFragment) fragmentManager.findFragmentById(R.id.view_frag_root);
                        }
                        if (this.fragment == null) {
                            PageFragment newFragment = new PageFragment();
                            Bundle args = new Bundle();
                            args.putString("PAGE_STR_ID", this.pageId);
                            newFragment.setArguments(args);
                            this.fragment = newFragment;
                            fragmentTransaction.add(R.id.view_frag_root, newFragment, null);
                        }

                        // show is called on both paths, so a reused fragment that had been hidden
                        // becomes visible again in the same single commit.
                        fragmentTransaction.show(this.fragment);
                        fragmentTransaction.commit();
                        return;
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        // The back arrow behaves like the system back action.
        if (viewId == R.id.iv_back) {
            this.onBackPressed();
        }
    }

    /**
     * If XXPermissions cannot open the permission page, the trace is printed and a long toast
     * tells the user to go through the home-screen settings or phone manager instead.
     */
    public static void openPermissionSettings(PageActivity activity) {
        try {
            XXPermissions.startPermissionActivity(activity);
        } catch (Exception e) {
            e.printStackTrace();
            StudyRoomHelper.showLongToast(activity, "不能直接跳转到设置页，切换到手机桌面，点击【设置】或【手机管家】进入");
        }
    }
}
