/*
 * Guides the user to turn on notifications when push reminders do not arrive. onCreate checks that
 * the banner and both buttons exist and wraps them in a binding. It then fills the banner with tip
 * images chosen by device-brand checks from CommonUtils, tried in a fixed order, with a default
 * set for any brand not matched. One button opens the system notification settings through
 * NotificationHelper. The other asks XXPermissions to open the app's permission page and shows a
 * toast explaining the manual route if that throws.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.view.BannerView;

import java.util.ArrayList;

import app.viewbinding.ActTaskGroupEditBinding;

/**
 * 接收不到消息推送，如何开启消息通知权限
 */
public class NotifyPermissionActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Holds the root layout, the banner and the two buttons as firstView, secondView and
     * thirdView, in the order they are passed to the constructor.
     */
    public ActTaskGroupEditBinding binding;
    /**
     * Must be assigned before showDefaultTips runs, since that method reads this field, not the
     * local of the same name in onCreate.
     */
    public BannerView bannerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_notify_permission, null, false);
        int id = R.id.bannerView;
        BannerView bannerView = (BannerView) ViewFinder.findChildViewById(id, view);
        // id is overwritten before each lookup, so the message at the end names whichever view was
        // missing.
        if (bannerView != null) {
            id = R.id.btn_to_notify;
            Button btn_to_notify = (Button) ViewFinder.findChildViewById(id, view);
            if (btn_to_notify != null) {
                id = R.id.btn_to_setting;
                Button btn_to_setting = (Button) ViewFinder.findChildViewById(id, view);
                if (btn_to_setting != null) {
                    LinearLayout linearLayout = (LinearLayout) view;
                    binding = new ActTaskGroupEditBinding(linearLayout, bannerView, btn_to_notify, btn_to_setting, 5);
                    setContentView(linearLayout);
                    initTitleBar("收不到推送提醒？");
                    // Copied from the binding here because every tip branch below, including
                    // showDefaultTips, reads the field.
                    this.bannerView = (BannerView) binding.firstView;
                    // The first brand check that matches wins. Each branch builds its own list of
                    // two or three InfoBean pages, each with an image and an empty title, and
                    // passes that list to the banner.
                    if (CommonUtils.isHuawei()) {
                        ArrayList list = new ArrayList();
                        InfoBean infoBean = new InfoBean();
                        infoBean.setHeadImgList("http://images.example/tips_permission_emui_1.png");
                        infoBean.setTitle("");
                        InfoBean infoBean2 = new InfoBean();
                        infoBean2.setHeadImgList("http://images.example/tips_permission_emui_2.png");
                        infoBean2.setTitle("");
                        InfoBean infoBean3 = new InfoBean();
                        infoBean3.setHeadImgList("http://images.example/tips_permission_emui_3.png");
                        infoBean3.setTitle("");
                        list.add(infoBean);
                        list.add(infoBean2);
                        list.add(infoBean3);
                        this.bannerView.setInfoBeanList(list);
                    } else if (CommonUtils.isOppo()) {
                        ArrayList list2 = new ArrayList();
                        InfoBean infoBean4 = new InfoBean();
                        infoBean4.setHeadImgList("http://images.example/tips_permission_notify_oppo_2.png");
                        infoBean4.setTitle("");
                        InfoBean infoBean5 = new InfoBean();
                        infoBean5.setHeadImgList("http://images.example/tips_permission_notify_oppo_1.png");
                        infoBean5.setTitle("");
                        list2.add(infoBean4);
                        list2.add(infoBean5);
                        this.bannerView.setInfoBeanList(list2);
                    } else if (CommonUtils.isBrand("VIVO")) {
                        showDefaultTips();
                    } else if (CommonUtils.isXiaomi()) {
                        ArrayList list3 = new ArrayList();
                        InfoBean infoBean6 = new InfoBean();
                        infoBean6.setHeadImgList("http://images.example/tips_permission_miui_1.png");
                        infoBean6.setTitle("");
                        InfoBean infoBean7 = new InfoBean();
                        infoBean7.setHeadImgList("http://images.example/tips_permission_miui_2.png");
                        infoBean7.setTitle("");
                        InfoBean infoBean8 = new InfoBean();
                        infoBean8.setHeadImgList("http://images.example/tips_permission_miui_3.png");
                        infoBean8.setTitle("");
                        list3.add(infoBean6);
                        list3.add(infoBean7);
                        list3.add(infoBean8);
                        this.bannerView.setInfoBeanList(list3);
                    } else {
                        showDefaultTips();
                    }
                    ((Button) binding.secondView).setOnClickListener(this);
                    ((Button) binding.thirdView).setOnClickListener(this);
                    // Repeats the first brand check from above, only to relabel the settings
                    // button for that brand.
                    if (CommonUtils.isHuawei()) {
                        ((Button) binding.thirdView).setText("跳转应用设置(华为、荣耀先试这个）");
                    }

                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the two-page fallback tip list; it relies on the bannerView field that onCreate sets.
     */
    public final void showDefaultTips() {
        ArrayList list = new ArrayList();
        InfoBean infoBean = new InfoBean();
        infoBean.setHeadImgList("http://images.example/tips_permission_vivo_2.png");
        infoBean.setTitle("");
        InfoBean infoBean2 = new InfoBean();
        infoBean2.setHeadImgList("http://images.example/tips_permission_vivo_1.png");
        infoBean2.setTitle("");
        list.add(infoBean);
        list.add(infoBean2);
        this.bannerView.setInfoBeanList(list);
    }


    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_to_notify) {

            NotificationHelper.openNotificationSettings(this);

        } else if (viewId == R.id.btn_to_setting) {

            // If opening the permission page throws, the trace is printed and a long toast tells
            // the user to reach settings from the home screen or phone manager instead.
            try {
                XXPermissions.startPermissionActivity(this);
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(this, "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            }

        }
    }
}
