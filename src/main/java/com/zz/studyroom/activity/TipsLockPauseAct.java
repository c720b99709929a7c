/*
 * Shows a tip screen for pausing the timer. It inflates the layout and checks, in order, that the
 * header, the VIP row and the tip image view exist. Then it wraps the root and image in a
 * CallbackAdapter, sets the title and plays an animated tip image through Fresco. A missing view
 * ends creation with an exception naming that view's resource.
 */
package com.zz.studyroom.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.binding.CallbackAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.ImageUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;

import layouts.LayoutUtils;

import views.ViewFinder;

public class TipsLockPauseAct extends BaseActivity {

    public CallbackAdapter binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_tips_lock_pause, null, false);
        // missingId always holds the ID being checked, so the throw at the end names the view
        // whose lookup failed; e.g. with the header found but the VIP row absent, it names
        // R.id.ll_go_to_vip.
        int missingId = R.id.layout_header;
        View layoutHeader = ViewFinder.findChildViewById(missingId, view);
        if (layoutHeader != null) {
            LayoutUtils.bind(layoutHeader);
            missingId = R.id.ll_go_to_vip;
            // This row only has to exist; the view itself is not kept.
            if ((LinearLayout) ViewFinder.findChildViewById(missingId, view) != null) {
                missingId = R.id.sv_tips;
                SimpleDraweeView svTips = (SimpleDraweeView) ViewFinder.findChildViewById(missingId, view);
                if (svTips != null) {
                    LinearLayout root = (LinearLayout) view;
                    binding = new CallbackAdapter(root, svTips, 28);
                    setContentView(root);
                    initTitleBar("暂停计时");

                    // The address is completed by ImageUtils.getFullImageUrl before parsing, and
                    // the controller built from it goes onto the image view held in
                    // binding.target.
                    Uri uri = Uri.parse(ImageUtils.getFullImageUrl("http://images.example/tips_lock_pause.jpg"));
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    builder.setUri(uri);
                    // 自动播放动画
                    builder.setAutoPlayAnimations(true);
                    AbstractDraweeController draweeController = builder.build();
                    ((SimpleDraweeView) binding.target).setController(draweeController);
                    // Returning here skips the throw, which is reached only after a failed lookup.
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
