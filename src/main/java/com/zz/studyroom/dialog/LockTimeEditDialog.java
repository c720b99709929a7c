/*
 * Bottom sheet for editing four preset lock durations, the default countdown minutes and the
 * default count type. The constructor validates the layout and fills the fields from stored
 * settings, with defaults 1, 5, 25, 30 and 1. It attaches one shared text watcher to the four
 * preset fields and a segment listener to the count-type control. Confirm validates every field
 * before saving anything, then writes each value, posts UpdateLockTimeEvent and dismisses. The
 * dismiss button closes without writing any setting.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.work.impl.SharedViewBinding;

import views.ViewFinder;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.fenvevex.event.UpdateLockTimeEvent;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.view.SlidingSegmentedControl;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import app.dialogs.CountTypeSegmentFilter;

/**
 * 自定义时间设置的弹出框
 */
public class LockTimeEditDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final SharedViewBinding binding;
    public final Context context;
    public static final int NO_SELECTION = 0;
    /**
     * Index i in editTexts pairs with index i in timeKeys. The confirm handler saves each field
     * under the key at the same position, so both lists need the same order and length.
     */
    public final ArrayList<EditText> editTexts;//记录输入框
    public final ArrayList<String> timeKeys;//记录时间对应的名称

    public LockTimeEditDialog(Context context) {
        super(context);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_lock_time_edit, null, false);

        Button btnConfirm = (Button) ViewFinder.findChildViewById(R.id.btn_confirm, view);
        Button btnDismiss = (Button) ViewFinder.findChildViewById(R.id.btn_dismiss, view);
        EditText editTimeA = (EditText) ViewFinder.findChildViewById(R.id.edit_time_a, view);
        EditText editTimeB = (EditText) ViewFinder.findChildViewById(R.id.edit_time_b, view);
        EditText editTimeC = (EditText) ViewFinder.findChildViewById(R.id.edit_time_c, view);
        EditText editTimeD = (EditText) ViewFinder.findChildViewById(R.id.edit_time_d, view);
        EditText editTimeDefault = (EditText) ViewFinder.findChildViewById(R.id.edit_time_default, view);
        SlidingSegmentedControl segmentCountType = (SlidingSegmentedControl) ViewFinder.findChildViewById(R.id.segment_count_type, view);

        // 布局中缺少必需的控件时抛出异常
        int missingId = 0;
        // Only the first missing view in this order is reported. The throw comes before the
        // binding or content view is built.
        if (btnConfirm == null) {
            missingId = R.id.btn_confirm;
        } else if (btnDismiss == null) {
            missingId = R.id.btn_dismiss;
        } else if (editTimeA == null) {
            missingId = R.id.edit_time_a;
        } else if (editTimeB == null) {
            missingId = R.id.edit_time_b;
        } else if (editTimeC == null) {
            missingId = R.id.edit_time_c;
        } else if (editTimeD == null) {
            missingId = R.id.edit_time_d;
        } else if (editTimeDefault == null) {
            missingId = R.id.edit_time_default;
        } else if (ViewFinder.findChildViewById(R.id.ll_countdown_default_minute, view) == null) {
            missingId = R.id.ll_countdown_default_minute;
        } else if (ViewFinder.findChildViewById(R.id.ll_title, view) == null) {
            missingId = R.id.ll_title;
        } else if (segmentCountType == null) {
            missingId = R.id.segment_count_type;
        } else if (ViewFinder.findChildViewById(R.id.tv_more, view) == null) {
            missingId = R.id.tv_more;
        } else if (ViewFinder.findChildViewById(R.id.tv_time, view) == null) {
            missingId = R.id.tv_time;
        } else if (ViewFinder.findChildViewById(R.id.view_divider, view) == null) {
            missingId = R.id.view_divider;
        }
        if (missingId != 0) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
        }

        // The binding is built only after the presence check, so every view passed in is non-null.
        binding = new SharedViewBinding((LinearLayout) view, btnConfirm, btnDismiss, editTimeA, editTimeB, editTimeC, editTimeD,
                editTimeDefault, segmentCountType);
        setContentView((LinearLayout) view);

        ((Button) binding.b).setOnClickListener(this);
        ((Button) binding.a).setOnClickListener(this);

        ((EditText) binding.c).setText(AppUtils.getIntSetting("LOCK_TIME_A", 1) + "");
        ((EditText) binding.d).setText(AppUtils.getIntSetting("LOCK_TIME_B", 5) + "");
        ((EditText) binding.e).setText(AppUtils.getIntSetting("LOCK_TIME_C", 25) + "");
        ((EditText) binding.f).setText(AppUtils.getIntSetting("LOCK_TIME_D", 30) + "");


        // One watcher instance serves all four preset fields. The default-minutes field is not
        // given it.
        MultiTextWatcher watcher = new MultiTextWatcher(14, this);
        editTexts = new ArrayList<>();
        editTexts.add((EditText) binding.c);
        editTexts.add((EditText) binding.d);
        editTexts.add((EditText) binding.e);
        editTexts.add((EditText) binding.f);

        timeKeys = new ArrayList<>();
        timeKeys.add("LOCK_TIME_A");
        timeKeys.add("LOCK_TIME_B");
        timeKeys.add("LOCK_TIME_C");
        timeKeys.add("LOCK_TIME_D");


        // The listeners are attached after the setText calls above, so filling in the stored
        // values does not trigger the watcher.
        for (EditText editText : editTexts) {
            editText.addTextChangedListener(watcher);
        }


        // Filled from LOCK_TIME_DEFAULT, or 1 when it is unset.
        int defaultTime = AppUtils.getIntSetting("LOCK_TIME_DEFAULT", 1);
        ((EditText) binding.g).setText(String.valueOf(defaultTime));

        ((SlidingSegmentedControl) binding.h).setOptions(Arrays.asList("正计时", "倒计时"));
        ((SlidingSegmentedControl) binding.h).setOnSegmentClickListener(new CountTypeSegmentFilter(this));


        int isCountDown = AppUtils.getIntSetting("DEFAULT_COUNT_TYPE", 0);
        int checkedId = isCountDown == 1 ? NO_SELECTION : 1;
        ((SlidingSegmentedControl) binding.h).setSelectedIndex(checkedId, false);

        // With both disabled, back presses and outside touches are ignored, and only the two
        // buttons close the sheet.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }


    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dismiss) {
            // Closes without writing any setting.
            dismiss();

        }  else if (id == R.id.btn_confirm) {

            //保存自定义时间的数值
            for (EditText editText : editTexts) {
                // Validation stops at the first bad field and shows its toast before anything is
                // written, so a partly invalid form leaves every setting unchanged.
                String trim = editText.getEditableText().toString().trim();
                if (trim.length() == 0) {//输入框为空
                    AppUtils.showLongToast(context,"错误：存在输入框为空");
                    return;
                }
                int min;
                try {
                    // The accepted range is 0 to 360 inclusive: "25" passes, while "361" and "-3"
                    // fail.
                    min = Integer.parseInt(trim);
                } catch (NumberFormatException e) { // a lone minus sign, or more digits than an int holds
                    // Unparseable text is mapped to an out-of-range value so the checks below show
                    // a toast: "-" or "-99999999999" becomes -1, and "99999999999" becomes 361.
                    min = trim.startsWith("-") ? -1 : 361;
                }
                if (min < 0) {
                    AppUtils.showLongToast(context,"错误：存在输入框中数字小于0");
                    return;
                }else if(min>360){
                    AppUtils.showLongToast(context,"错误：存在输入框中数字大于360");
                    return;
                }
            }

            // The default countdown minutes get the same empty, parse and 0–360 checks, with
            // messages that name this field.
            String trim = ((EditText)binding.g).getEditableText().toString().trim();
            if(trim.length()==0){
                AppUtils.showLongToast(context,"错误：倒计时 默认分钟数  输入框为空");
                return;
            }else {
                int min;
                try {
                    min = Integer.parseInt(trim);
                } catch (NumberFormatException e) {
                    min = trim.startsWith("-") ? -1 : 361;
                }
                if (min < 0) {
                    AppUtils.showLongToast(context,"错误：倒计时 默认分钟数 输入框中数字小于0");
                    return;
                }else if(min>360){
                    AppUtils.showLongToast(context,"错误：倒计时 默认分钟数 输入框中数字大于360");
                    return;
                }
            }

            // Re-parsing cannot throw here: reaching this loop means every field passed parseInt
            // above, because any failure mapped to -1 or 361 and returned early. Values are
            // written in list order, A to D.
            for(int i=0;i<editTexts.size();i++){
                Integer editNum = Integer.valueOf(editTexts.get(i).getEditableText().toString().trim());
                AppUtils.putSettingValue(timeKeys.get(i), editNum);
            }

            // Stored after the presets and before the event is posted, so subscribers that read
            // settings see every new value.
            AppUtils.putSettingValue("LOCK_TIME_DEFAULT", Integer.valueOf(((EditText) binding.g).getEditableText().toString().trim()));

            EventBus.getDefault().post(new UpdateLockTimeEvent());
            dismiss();

        }
    }


}
