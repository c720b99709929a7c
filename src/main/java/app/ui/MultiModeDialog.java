package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;

import com.fenvevex.event.LockBgCollectMoreEvent;
import com.fenvevex.event.LockBgCollectType;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockBgCollect;

/**
 * Small centred dialog R8 merged for three jobs, picked by the constructor:
 * a progress note (title, message; show(text) updates the message while uploading or saving);
 * the focus length of a plan, typed in minutes and passed to an IntCallback;
 * the confirmation before a collected lock background is deleted or made the fixed one, which is
 * then announced as a LockBgCollectMoreEvent.
 */
public class MultiModeDialog extends Dialog implements View.OnClickListener {
    public Object viewBinding;
    private final TextView tvTitle;
    private final TextView tvMessage;
    private EditText etInput;
    private IntCallback callback;
    private LockBgCollect lockBgCollect;
    private LockBgCollectType type;

    private MultiModeDialog(Context context, String title, String message) {
        super(context, R.style.bgTranslateDialogTheme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_multi_mode, null, false);
        tvTitle = view.findViewById(R.id.tv_title);
        tvMessage = view.findViewById(R.id.tv_message);
        tvTitle.setText(title);
        tvMessage.setText(message);
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
        setContentView(view);
    }

    public MultiModeDialog(Context context, String title, String message, boolean cancelable) {
        this(context, title, message);
        setCancelable(cancelable);
        findViewById(R.id.ll_buttons).setVisibility(View.GONE);
        findViewById(R.id.progress).setVisibility(View.VISIBLE);
    }

    public MultiModeDialog(Context context, IntCallback callback) {
        this(context, "专注时长", "请输入分钟数");
        this.callback = callback;
        etInput = findViewById(R.id.et_input);
        etInput.setVisibility(View.VISIBLE);
    }

    public MultiModeDialog(Context context, LockBgCollect lockBgCollect, LockBgCollectType type) {
        this(context, "提示", type == LockBgCollectType.DELETED ? "确定删除这张壁纸吗？" : "确定把这张壁纸设为固定壁纸吗？");
        this.lockBgCollect = lockBgCollect;
        this.type = type;
    }

    /** Shows the dialog with a new message. */
    public void show(String message) {
        tvMessage.setText(message);
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            if (callback != null) {
                String text = etInput.getText().toString().trim();
                if (!TextUtils.isDigitsOnly(text) || text.isEmpty()) {
                    tvMessage.setText("请输入整数分钟");
                    return;
                }
                int minutes;
                try {
                    minutes = Integer.parseInt(text);
                } catch (NumberFormatException e) {
                    tvMessage.setText("请输入整数分钟");
                    return;
                }
                callback.onValueSelected(minutes);
            } else if (lockBgCollect != null) {
                EventBus.getDefault().post(new LockBgCollectMoreEvent(lockBgCollect, type));
            }
        }
        dismiss();
    }
}
