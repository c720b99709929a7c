/*
 * Shows a tip screen about long-press dragging of plans. It inflates the layout, requires the
 * header, the VIP row and the tip image view in that order, and keeps the root and image in an
 * ActionDispatcher. It then sets the title and loads an animated image that plays on its own
 * through a Fresco controller. If any of the three views is absent, creation stops with an
 * exception naming it.
 */
package com.zz.studyroom.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.ActionDispatcher;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.ImageUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.interfaces.DraweeController;

import layouts.LayoutUtils;

import views.ViewFinder;

public class TipsPlanLongClickAct extends BaseActivity {

    public ActionDispatcher binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_tips_plan_long_click, null, false);
        // Each lookup first stores its ID in missingId, so a failure at any step falls through to
        // a throw that reports that exact resource name.
        int missingId = R.id.layout_header;
        View layoutHeader = ViewFinder.findChildViewById(missingId, view);
        if (layoutHeader != null) {
            LayoutUtils.bind(layoutHeader);
            missingId = R.id.ll_go_to_vip;
            // Only the presence of the VIP row is checked; nothing keeps a reference to it.
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                missingId = R.id.sv_tips;
                SimpleDraweeView svTips = (SimpleDraweeView) ViewFinder.findChildViewById(missingId, view);
                if (svTips != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new ActionDispatcher(root, svTips, 20);
                    setContentView(root);
                    initTitleBar("长按拖动 轻松管理");

                    // getFullImageUrl completes the address, and the resulting controller is
                    // attached to the image view stored as binding.target.
                    Uri uri = Uri.parse(ImageUtils.getFullImageUrl("http://images.example/long_click_plan.gif"));
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setUri(uri);
                    // 自动播放动画
                    builder.setAutoPlayAnimations(true);
                    DraweeController draweeController = builder.build();
                    ((SimpleDraweeView) binding.target).setController(draweeController);
                    // The early return is what separates success from the missing-view exception
                    // below.
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
