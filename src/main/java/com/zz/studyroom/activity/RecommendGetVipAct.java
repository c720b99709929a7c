/*
 * Hosts a PageFragment for the page ID passed in the launching intent, with a back button and a
 * feedback entry. onCreate secures the window, checks that all required views exist, reads
 * PAGE_STR_ID from the extras and then calls getVipInfoFragment. That method reuses an attached
 * fragment or creates one with that ID. Clicks go to onClick, which handles back and feedback.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.PageFragment;
import com.zz.studyroom.utils.AppUtils;

import imagecompress.ImageCompressor;

public class RecommendGetVipAct extends BaseActivity implements View.OnClickListener {

    public ImageCompressor binding;
    public PageFragment vipFragment;
    /**
     * Empty until the intent supplies one; Bundle.getString sets it to null when extras exist but
     * lack the key.
     */
    public String pageId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window content out of screenshots and screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        View root = getLayoutInflater().inflate(R.layout.act_recommend_get_vip, null, false);
        // viewId follows each lookup, so the final exception names the view that was missing.
        int viewId = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(viewId, root);
        if (ivBack != null) {
            viewId = R.id.iv_bug_feedback;
            // Checked for presence only; this view is not passed to the binding.
            if ((ImageView) ViewFinder.findChildViewById(viewId, root) != null) {
                viewId = R.id.layout_feedback;
                RelativeLayout layoutFeedback = (RelativeLayout) ViewFinder.findChildViewById(viewId, root);
                if (layoutFeedback != null) {
                    viewId = R.id.tv_feedback;
                    if ((TextView) ViewFinder.findChildViewById(viewId, root) != null) {
                        viewId = R.id.view_frag_root;
                        if ((LinearLayout) ViewFinder.findChildViewById(viewId, root) != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            binding = new ImageCompressor(rootLayout, ivBack, layoutFeedback, 9);
                            setContentView(rootLayout);

                            Bundle extras = getIntent().getExtras();
                            if (extras != null) {
                                pageId = extras.getString("PAGE_STR_ID");
                            }

                            ((ImageView) binding.data).setOnClickListener(this);
                            ((RelativeLayout) binding.holder).setOnClickListener(this);
                            // Runs after pageId is read, so a newly created fragment gets the
                            // intent's value.
                            getVipInfoFragment();
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    /**
     * Creates the fragment only when none is attached yet, passing the page ID as an argument. Every call
     * shows it and commits.
     */
    private void getVipInfoFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction trans = fm.beginTransaction();
        // After recreation the fragment manager has already restored the fragment into the
        // container; adopting it here avoids adding a second one.
        if (vipFragment == null && fm.findFragmentById(R.id.view_frag_root) instanceof PageFragment) {
            vipFragment = (PageFragment) fm.findFragmentById(R.id.view_frag_root);
        }
        if (vipFragment == null) {
            String pageStrId = pageId;
            PageFragment fragment = new PageFragment();
            Bundle args = new Bundle();
            args.putString("PAGE_STR_ID", pageStrId);
            fragment.setArguments(args);
            vipFragment = fragment;
            trans.add(R.id.view_frag_root, fragment);
        }
        // show applies to both a reused and a newly added fragment, so a hidden restored fragment
        // becomes visible too.
        trans.show(vipFragment);
        trans.commit();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and the feedback layout have this activity as their click listener.
        int id = v.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.layout_feedback) {
            AppUtils.openFeedbackPage();
        }
    }
}
