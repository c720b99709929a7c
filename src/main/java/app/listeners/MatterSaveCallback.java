/*
 * Handles the server reply for saving a matter from AddMatterDialog. Both paths hide the loading
 * state. On a successful body they write the server's matter through the dialog's DAO, post
 * MatterRefreshEvent and dismiss. A body reporting failure or a request error shows a toast, and
 * the dialog stays open so the user can retry.
 */
package app.listeners;

import org.greenrobot.eventbus.EventBus;

import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespMatter;
import com.fenvevex.event.MatterRefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import retrofit2.Response;

/**
 * Result of saving a matter: kind 0 handles adding, any other value handles updating.
 */
public final class MatterSaveCallback extends BaseCallback {
    /**
     * Dialog whose loading state, DAO and matter the callbacks use; every callback path touches
     * it.
     */
    public final AddMatterDialog owner;
    public final int kind;

    public MatterSaveCallback(AddMatterDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Both paths log, toast the message and hide loading; only the order of these steps differs
     * between add and update.
     */
    @Override
    public final void onError(String message) {
        switch (kind) {
            case 0:
                TextHelper.logConcat("addMatter--failure:", message);
                AddMatterDialog add = owner;
                StudyRoomHelper.showLongToast(add.getContext(), "保存失败：" + message);
                AddMatterDialog.hideLoading(add);
                break;
            default:
                AddMatterDialog upd = owner;
                AddMatterDialog.hideLoading(upd);
                CommonUtils.logDebug("updateMatter--failure:" + message);
                StudyRoomHelper.showLongToast(upd.getContext(), "保存失败：" + message);
                break;
        }
    }

    @Override
    public final void onSuccess(Response response) {
        switch (kind) {
            case 0: {
                CommonUtils.logDebug("addMatter--=" + response.raw().toString());
                AddMatterDialog self = owner;
                AddMatterDialog.hideLoading(self);
                // On success the server's copy is stored locally, a MatterRefreshEvent
                // is posted and the dialog closes.
                if (response.body() != null && ((RespMatter) response.body()).isSuccess()) {
                    Matter data = ((RespMatter) response.body()).getData();
                    self.matterDao.insertMatter(data);
                    EventBus.getDefault().post(new MatterRefreshEvent());
                    self.dismiss();
                }
                // A null body matches neither check, so loading is hidden but no toast appears and
                // the dialog stays open. "" + getMsg() renders a null message as "null".
                if (response.body() != null && !((RespMatter) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(self.getContext(), "" + ((RespMatter) response.body()).getMsg());
                }
                break;
            }
            default: {
                AddMatterDialog self = owner;
                AddMatterDialog.hideLoading(self);
                CommonUtils.logDebug("updateMatter--=" + response.raw().toString());
                if (response.body() != null && ((RespMatter) response.body()).isSuccess()) {
                    Matter data = ((RespMatter) response.body()).getData();
                    // The server's copy takes the local ID of the matter being edited before
                    // updateMatter, so the stored record keeps that local ID.
                    data.setLocalID(self.matter.getLocalID());
                    self.matterDao.updateMatter(data);
                    EventBus.getDefault().post(new MatterRefreshEvent());
                    self.dismiss();
                }
                if (response.body() != null && !((RespMatter) response.body()).isSuccess()) {
                    StudyRoomHelper.showLongToast(self.getContext(), "" + ((RespMatter) response.body()).getMsg());
                }
                break;
            }
        }
    }
}
