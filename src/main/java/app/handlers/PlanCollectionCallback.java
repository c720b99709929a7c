/*
 * Handles the reply to a plan-collection sync for PlanManageCollectionAct. On success it takes the
 * server's copy of the collection, sets its needUpdate flag to 0 and gives it the local ID of the
 * collection that was sent. It then writes that copy through the activity's collectionDao and
 * posts a DrawerRefreshEvent on the default EventBus. The two kind branches hold the same steps in
 * both methods, and errors are only logged.
 */
package app.handlers;

import org.greenrobot.eventbus.EventBus;

import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespPlanCollection;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.TextHelper;
import com.fenvevex.event.DrawerRefreshEvent;

import retrofit2.Response;

public final class PlanCollectionCallback extends BaseCallback {
    public final PlanManageCollectionAct activity;
    /**
     * The local record the request was made for; only its local ID is read here.
     */
    public final PlanCollection collection;
    public final int kind;
    
    public PlanCollectionCallback(final PlanManageCollectionAct activity, final PlanCollection collection, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.collection = collection;
    }
    
    @Override
    public void onError(final String s) {
        switch (this.kind) {
            default: {
                TextHelper.logConcat("onError--=", s);
                break;
            }
            case 0: {
                TextHelper.logConcat("onError--=", s);
                break;
            }
        }
    }
    
    @Override
    public void onSuccess(final Response response) {
        switch (this.kind) {
            default: {
                CommonUtils.log("onSuccess--=" + response.raw().toString());
                // A null body or a false success flag does nothing beyond the log line above.
                if (response.body() != null && ((RespPlanCollection)response.body()).isSuccess()) {
                    final PlanCollection data = ((RespPlanCollection)response.body()).getData();
                    data.setNeedUpdate(0);
                    // The server copy takes the sent collection's local ID before update(), which
                    // ties the write to that existing local row.
                    data.setLocalID(this.collection.getLocalID());
                    this.activity.collectionDao.update(data);
                    // The event is posted only after the DAO write, so whatever handles it runs
                    // after the stored row has changed.
                    EventBus.getDefault().post(new DrawerRefreshEvent());
                    break;
                }
                break;
            }
            // Same steps as the default branch: clear needUpdate, copy the local ID, update
            // through the DAO, post the refresh event.
            case 0: {
                CommonUtils.log("onSuccess--=" + response.raw().toString());
                if (response.body() != null && ((RespPlanCollection)response.body()).isSuccess()) {
                    final PlanCollection data2 = ((RespPlanCollection)response.body()).getData();
                    data2.setNeedUpdate(0);
                    data2.setLocalID(this.collection.getLocalID());
                    this.activity.collectionDao.update(data2);
                    EventBus.getDefault().post(new DrawerRefreshEvent());
                    break;
                }
                break;
            }
        }
    }
}
