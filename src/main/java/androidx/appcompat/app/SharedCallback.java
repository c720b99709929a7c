package androidx.appcompat.app;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.impl.OpcodeRunnable;

import app.holders.MultiTypeHolder;
import app.ui.BellTypeListener;
import app.ui.MoreTimeListener;
import app.ui.NumberChangeListener;

import app.binding.CallbackAdapter;

import com.qiniu.android.storage.UpProgressHandler;
import com.suke.widget.SwitchButton;
import com.zz.studyroom.activity.LockBgCollectListAct;
import com.zz.studyroom.activity.LockMoreSettingAct;
import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.RecommendedPostListFragment;
import com.zz.studyroom.fragment.UserPostListFragment;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import io.reactivex.functions.Consumer;

/**
 * Callback shared by several screens; kind picks which callback it serves and on what.
 */
public final class SharedCallback implements SwipeRefreshLayout.OnRefreshListener, NumberChangeListener, MoreTimeListener,
        BellTypeListener, SwitchButton.OnCheckedChangeListener, UpProgressHandler, Consumer {
    public final int kind;
    public final Object target;

    public SharedCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onRefresh() {
        switch (kind) {
            case 13:
                ((UserPostListFragment) target).loadUserPosts(true);
                break;
            case 21:
                ((RecommendedPostListFragment) target).loadPosts(true);
                break;
            default:
                break;
        }
    }

    /** Kind 12: the page picked in the page-skip dialog replaces the posts shown. */
    @Override
    public void onNumberChanged(int number) {
        PostListFragment f = (PostListFragment) target;
        synchronized (f) {
            f.firstPage = number;
            f.currentPage = number - 1;
            f.posts.clear();
            f.adapter.notifyDataSetChanged();
            f.loadPosts(false);
        }
    }

    /** Kind 18: a duration picked in the more-time dialog becomes the focus length. */
    @Override
    public void onMinutesSelected(int minutes) {
        LockFragment f = (LockFragment) target;
        f.lockMinute = minutes;
        f.countType = minutes == 0 ? 1 : 0;
        f.selectTimeOption();
    }

    @Override
    public void onEditRequested() {
    }

    /** Kind 29: the bell type changed in the settings sheet. */
    @Override
    public void onBellTypeChanged() {
        ((LockMoreSettingAct) target).updateBellVolumeText();
    }

    /** Kind 22: whether the home-screen wallpaper follows the week progress. */
    @Override
    public void onCheckedChanged(SwitchButton view, boolean isChecked) {
        StudyRoomHelper.putSettingValue("WALLPAPER_SYSTEM", isChecked);
    }

    /** Kind 28: upload progress of a background picture being collected. */
    @Override
    public void progress(String key, double percent) {
        LockBgCollectListAct act = (LockBgCollectListAct) ((MultiTypeHolder) target).second;
        act.runOnUiThread(() -> act.collectHelper.show("上传图片 " + (int) (percent * 100) + "%"));
    }

    /** Kind 27: the compressed background picture is uploaded once a token arrives. */
    @Override
    public void accept(Object value) {
        LockBgCollectListAct act = (LockBgCollectListAct) ((CallbackAdapter) ((OpcodeRunnable) target).second).target;
        ImageUtils.requestQiniuToken(act, new MultiTypeHolder(value, act, kind));
    }
}
