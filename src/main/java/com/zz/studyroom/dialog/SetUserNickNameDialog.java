/*
 * Shows a bottom-sheet dialog for editing the stored nickname, set up like the other user-setting
 * dialogs: required views are checked, both buttons go to one click handler, and the field is
 * filled from USER_NICKNAME. A tips line is shown only when
 * CommonUtils.shouldLimitNickNameModify() returns true, and on confirm the same call decides
 * whether a monthly change quota applies. Confirm checks length and a fixed list of blocked words.
 * When the quota applies, it then counts changes per calendar month in USER_NICKNAME_MODIFY_MONTH
 * and USER_NICKNAME_MODIFY_COUNT, and finally saves the name and posts UpdateUserInfoEvent.
 */
package com.zz.studyroom.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.calendar.MultiTextWatcher;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import tabbinding.DialogSetUserNickNameBinding;

import org.greenrobot.eventbus.EventBus;

import views.ViewFinder;

public class SetUserNickNameDialog extends BaseBottomSheetDialog implements View.OnClickListener {

    public final DialogSetUserNickNameBinding binding;
    public final Context context;
    /**
     * A raw List built by Arrays.asList, so it is fixed-size; onClick casts it to List<String> and
     * checks each entry as a case-sensitive substring of the name.
     */
    public static final List BANNED_WORDS = Arrays.asList("习近平", "李强", "赵乐际", "王沪宁", "蔡奇", "丁薛祥",
            "李希", "韩正", "毛泽东", "邓小平", "江泽民", "胡锦涛", "温家宝", "周恩来", "李克强",
            "彭丽媛", "习主席", "主席", "习大大", "近平", "Jinping", "jinping", "jin ping", "xi jin ping");

    public SetUserNickNameDialog(Context context) {
        super(context);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_set_user_nick_name, null, false);
        // Each required view is looked up in turn; missingId holds the id being checked
        int missingId = R.id.btn_confirm;
        // The first null lookup leaves missingId on that view and drops through to the throw
        // below.
        Button btnConfirm = (Button) ViewFinder.findChildView(missingId, view);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChildView(missingId, view);
            if (btnDismiss != null) {
                missingId = R.id.edit_nick_name;
                EditText editNickName = (EditText) ViewFinder.findChildView(missingId, view);
                if (editNickName != null) {
                    missingId = R.id.ll_title;
                    if (ViewFinder.findChildView(missingId, view) != null) {
                        missingId = R.id.tv_count;
                        TextView tvCount = (TextView) ViewFinder.findChildView(missingId, view);
                        if (tvCount != null) {
                            // Unlike the account and password dialogs, this layout must also have
                            // tv_modify_limit_tips.
                            missingId = R.id.tv_modify_limit_tips;
                            TextView tvModifyLimitTips = (TextView) ViewFinder.findChildView(missingId, view);
                            if (tvModifyLimitTips != null) {
                                missingId = R.id.tv_policy;
                                if (ViewFinder.findChildView(missingId, view) != null) {
                                    // The layout root must be a LinearLayout, or this cast throws
                                    // ClassCastException.
                                    LinearLayout root = (LinearLayout) view;
                                    binding = new DialogSetUserNickNameBinding(root, btnConfirm, btnDismiss, editNickName,
                                            tvCount, tvModifyLimitTips, 5);
                                    setContentView(root);

                                    binding.btnDismiss.setOnClickListener(this);
                                    binding.btnConfirm.setOnClickListener(this);

                                    //显示限制修改次数提示
                                    binding.tvModifyLimitTips.setVisibility(
                                            CommonUtils.shouldLimitNickNameModify() ? View.VISIBLE : View.GONE);

                                    binding.editNickName.addTextChangedListener(new MultiTextWatcher(17, this));

                                    //初始化文本
                                    String nickName = StudyRoomHelper.getStringSetting("USER_NICKNAME", "");
                                    // Set after the watcher is attached, so the watcher also sees
                                    // the stored nickname.
                                    binding.editNickName.setText(nickName);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_dismiss) dismiss();
        else if (id == R.id.btn_confirm) {
            // Checks stop at the first failure, and each failure shows one toast.
            String nickName = TextHelper.getTrimmedText(binding.editNickName);
            if (StudyRoomHelper.isNullOrBlank(nickName)) {
                StudyRoomHelper.showShortToast(context, "用户名不能为空");
                return;
            }
            // Length counts UTF-16 chars, so an emoji outside the Basic Multilingual Plane counts
            // as 2; 14 letters plus one such emoji makes 16 and is rejected.
            if (nickName.length() < 2) {
                StudyRoomHelper.showShortToast(context, "用户名字数至少为2位");
                return;
            }
            if (nickName.length() > 15) {
                StudyRoomHelper.showShortToast(context, "用户名字数不能大于15位（一个表情占2位）");
                return;
            }
            // The first listed word found in the name is the one named in the toast; matching is
            // case-sensitive, so each spelling has to be listed on its own.
            for (String s : (List<String>) BANNED_WORDS) {
                if (nickName.contains(s)) {
                    StudyRoomHelper.showShortToast(context, "不能包含：" + s);
                    return;
                }
            }
            // When the quota does not apply, both blocks are skipped and any name that passed the
            // checks above is saved without counting.
            if (CommonUtils.shouldLimitNickNameModify()) {
                //判断是否更改名字 - 同一个名字不计算次数
                if (!nickName.equals(StudyRoomHelper.getStringSetting("USER_NICKNAME", ""))) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar.MONTH is zero-based, so the key is the year, a dash and a number
                    // from 0 to 11; it is only ever compared for equality with the stored key.
                    String monthKey = instance.get(Calendar.YEAR) + "-" + instance.get(Calendar.MONTH);
                    // Blocks only when the stored month matches and the count has reached 3; a
                    // stale month key lets the change through, because the count is reset below.
                    if (monthKey.equals(StudyRoomHelper.getStringSetting("USER_NICKNAME_MODIFY_MONTH", ""))
                            && StudyRoomHelper.getIntSetting("USER_NICKNAME_MODIFY_COUNT", 0) >= 3) {
                        StudyRoomHelper.showShortToast(context, "昵称每个月仅可修改3次");
                        return;
                    }
                }

                //记录是否更改名字/更改次数
                if (!nickName.equals(StudyRoomHelper.getStringSetting("USER_NICKNAME", ""))) {
                    //记录更改次数
                    Calendar instance = Calendar.getInstance();
                    String monthKey = instance.get(Calendar.YEAR) + "-" + instance.get(Calendar.MONTH);
                    //月份改变，清空次数
                    int count = monthKey.equals(StudyRoomHelper.getStringSetting("USER_NICKNAME_MODIFY_MONTH", "")) ? StudyRoomHelper.getIntSetting("USER_NICKNAME_MODIFY_COUNT", 0) : 0;
                    StudyRoomHelper.putSettingValue("USER_NICKNAME_MODIFY_MONTH", monthKey);
                    //保存次数
                    StudyRoomHelper.putSettingValue("USER_NICKNAME_MODIFY_COUNT", count + 1);
                }
            }

            // Saved only after all checks and the quota bookkeeping, so the count is written
            // before the name.
            StudyRoomHelper.putSettingValue("USER_NICKNAME", binding.editNickName.getText().toString().trim());
            EventBus.getDefault().post(new UpdateUserInfoEvent());
            dismiss();
        }
    }
}
