/*
 * Lets the user edit the target minutes for study and phone-lock statistics, stored in the
 * "DEFAULT_STAT_LOCK_MINUTE" setting. onCreate shows the stored value, or 120 when none has been
 * saved. The save button writes the field back and posts an UpdateLockRecordEvent so EventBus
 * subscribers can react.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.TextHelper;

import app.holders.MultiTypeHolder;

import org.greenrobot.eventbus.EventBus;

public class StatLockMinuteAct extends BaseActivity implements View.OnClickListener {

    public MultiTypeHolder binding;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Blank input is rejected with a toast before any parsing; any other text is parsed with
        // Integer.valueOf and stored as the new setting.
        if (id == R.id.tv_save) {
            String content = TextHelper.getText((EditText) binding.first);
            if (AppUtils.isNullOrBlank(content)) {
                AppUtils.showShortToast(StatLockMinuteAct.this,"不能为空");
                return;
            }
            AppUtils.putSettingValue("DEFAULT_STAT_LOCK_MINUTE",Integer.valueOf(content));
            AppUtils.showShortToast(StatLockMinuteAct.this,"保存成功");
            // Posted only after the setting is written, so subscribers that reread it see the new
            // value.
            EventBus.getDefault().post(new UpdateLockRecordEvent());
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.act_stat_lock_minute, null, false);
        // 逐个查找布局中的控件，缺少任何一个都会抛出异常
        int viewId = R.id.edit_lock_minute;
        EditText editLockMinute = (EditText) ViewFinder.findChildView(viewId, view);
        if (editLockMinute != null) {
            viewId = R.id.tv_save;
            TextView tvSave = (TextView) ViewFinder.findChildView(viewId, view);
            if (tvSave != null) {
                LinearLayout root = (LinearLayout) view;
                binding = new MultiTypeHolder(root, editLockMinute, tvSave, 9);
                setContentView(root);
                initTitleBar("自习/锁机目标时长");
                // 120 is used when the setting has never been saved, and the number is shown as
                // text, for example "120".
                int defaultStatTotal = AppUtils.getIntSetting("DEFAULT_STAT_LOCK_MINUTE",120);
                ((EditText) binding.first).setText("" + defaultStatTotal);
                ((EditText) binding.first).clearFocus();
                ((TextView) binding.second).setOnClickListener(this);
                return;
            }
        }
        // Reached only if a lookup returned null; viewId then names the missing view.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
