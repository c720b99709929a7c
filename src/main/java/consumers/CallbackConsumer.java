/*
 * Error handler of an RxJava subscription. It prints the throwable's stack trace, then reaches the
 * LockBgCollectListAct through target and shows a short toast saying that compressing the picture
 * failed. target must be an OpcodeRunnable whose second field is a CallbackAdapter holding that
 * activity.
 */
package consumers;

import androidx.work.impl.OpcodeRunnable;

import app.binding.CallbackAdapter;

import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.utils.StudyRoomHelper;

import io.reactivex.functions.Consumer;

/**
 * Kind 2: compressing a background picture for the collection failed.
 */
public final class CallbackConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public CallbackConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object error) {
        ((Throwable) error).printStackTrace();
        // Each cast throws ClassCastException if target is not built from exactly these types.
        LockBgCollectListAct act = (LockBgCollectListAct) ((CallbackAdapter) ((OpcodeRunnable) target).second).target;
        StudyRoomHelper.showShortToast(act, "图片压缩失败");
    }
}
