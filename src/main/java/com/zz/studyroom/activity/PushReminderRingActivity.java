/*
 * Explains push notification sounds with a two-image banner and offers buttons to send a test plan
 * notification, send a test task notification, open notification settings, or open the permission
 * settings page. onCreate looks up each required view, builds the binding and wires every button
 * to onClick, which branches on the clicked view ID. Test notifications are sent only when
 * notifications are enabled; otherwise the user gets a toast and is sent to the notification
 * settings first.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.hjq.permissions.XXPermissions;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.NotificationHelper;
import com.zz.studyroom.view.BannerView;

import java.util.ArrayList;

import bindings.ActPushReminderRingBinding;

import views.ViewFinder;

/*
推送通知提示音说明页面
 */
public class PushReminderRingActivity extends BaseActivity implements View.OnClickListener {

    public BannerView bannerView;
    public ActPushReminderRingBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.act_push_reminder_ring, null, false);
        // viewId tracks the latest lookup, so a missing view falls through to the exception naming
        // it.
        int viewId = R.id.bannerView;
        BannerView banner = (BannerView) ViewFinder.findChildViewById(viewId, root);
        if (banner != null) {
            viewId = R.id.btn_test_plan_push;
            Button btnTestPlanPush = (Button) ViewFinder.findChildViewById(viewId, root);
            if (btnTestPlanPush != null) {
                viewId = R.id.btn_test_task_push;
                Button btnTestTaskPush = (Button) ViewFinder.findChildViewById(viewId, root);
                if (btnTestTaskPush != null) {
                    viewId = R.id.btn_to_notify;
                    Button btnToNotify = (Button) ViewFinder.findChildViewById(viewId, root);
                    if (btnToNotify != null) {
                        viewId = R.id.btn_to_setting;
                        Button btnToSetting = (Button) ViewFinder.findChildViewById(viewId, root);
                        if (btnToSetting != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            binding = new ActPushReminderRingBinding(rootLayout, banner, btnTestPlanPush, btnTestTaskPush,
                                    btnToNotify, btnToSetting, 2);
                            setContentView(rootLayout);
                            initTitleBar("推送通知的提示音");

                            // The banner gets two items, each with an image and an empty title.
                            bannerView = (BannerView) binding.bannerView;
                            ArrayList<InfoBean> infoList = new ArrayList<>();
                            InfoBean bean1 = new InfoBean();
                            bean1.setHeadImgList("http://images.example/tips_push_ring_1.png");
                            bean1.setTitle("");
                            InfoBean bean2 = new InfoBean();
                            bean2.setHeadImgList("http://images.example/tips_push_ring_2.png");
                            bean2.setTitle("");
                            infoList.add(bean1);
                            infoList.add(bean2);
                            bannerView.setInfoBeanList(infoList);

                            ((Button) binding.btnTestPlanPush).setOnClickListener(this);
                            ((Button) binding.btnTestTaskPush).setOnClickListener(this);
                            ((Button) binding.btnToNotify).setOnClickListener(this);
                            ((Button) binding.btnToSetting).setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(viewId)));
    }

    @Override
    public void onClick(View v) {
        // The checks below are separate ifs, but the four IDs are distinct, so at most one branch
        // runs per click.
        int viewId = v.getId();

        if (viewId == R.id.btn_test_plan_push) {
            // When notifications are off the test could not appear, so the early return skips
            // building it.
            if (!NotificationHelper.areNotificationsEnabled(this)) {
                AppUtils.showLongToast(this, "请先允许通知");
                NotificationHelper.openNotificationSettings(this);
                return;
            }
            Plan plan = new Plan();
            plan.setTitle("清单提醒 测试通知");
            plan.setContent("仅作为测试铃声，不支持点击跳转");
            // Every tap builds a plan with the same fixed local ID 1.
            plan.setLocalID(1L);
            NotificationHelper.showPlanNotification(this, plan, true);
        }

        if (viewId == R.id.btn_test_task_push) {
            if (!NotificationHelper.areNotificationsEnabled(this)) {
                AppUtils.showLongToast(this, "请先允许通知");
                NotificationHelper.openNotificationSettings(this);
                return;
            }
            // Built like the plan test, but sent through the task helper with its own flags.
            Task task = new Task();
            task.setTitle("项目提醒 测试通知");
            task.setContent("仅作为测试铃声，不支持点击跳转");
            task.setLocalID(1);
            NotificationHelper.showTaskNotification(this, task, false, true);
        }

        if (viewId == R.id.btn_to_notify) {
            NotificationHelper.openNotificationSettings(this);
        }

        if (viewId == R.id.btn_to_setting) {
            try {
                // Any exception while opening the permission page is caught, so the tap ends with
                // a toast telling the user to reach settings by hand instead of crashing.
                XXPermissions.startPermissionActivity(this);
            } catch (Exception e) {
                e.printStackTrace();
                AppUtils.showLongToast(this, "不能直接跳转到设置页，请从手机桌面点击【设置】或【手机管家】进入");
            }
        }
    }


}
