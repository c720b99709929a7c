package app.viewbinding;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.view.EditTextWithScrollView;

/**
 * View binding shared by several screens; each caller casts the fields its own layout fills.
 * inflate(LayoutInflater) is act_plan_add_collection (PlanAddCollectionAct): root, name input,
 * save button.
 */
public final class ActTaskGroupEditBinding {
    public Object root;
    public Object etCollectionName;
    public Object rlSave;

    public static ActTaskGroupEditBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.act_plan_add_collection, null, false);
        ActTaskGroupEditBinding binding = new ActTaskGroupEditBinding();
        binding.root = view;
        binding.etCollectionName = view.findViewById(R.id.et_collection_name);
        binding.rlSave = view.findViewById(R.id.rl_save);
        return binding;
    }

    /** dialog_task_record_detail (TaskDateTimesRecordDialog): the record's title, content and number inputs. */
    public Object titleEdit;
    public Object contentEdit;
    public Object numEdit;

    public ActTaskGroupEditBinding() {
    }

    public ActTaskGroupEditBinding(ScrollView root, EditTextWithScrollView editContent, EditText editNum, EditText editTitle,
                                   LinearLayout llDelete, TextView tvContent, TextView tvStart, TextView tvTitle, TextView tvUnit) {
        this.root = root;
        this.titleEdit = editTitle;
        this.contentEdit = editContent;
        this.numEdit = editNum;
    }

    /** frag_room_rank (RoomRankFragment): the refresh layout is the root; its callback calls it second. */
    public Object refreshLayout, second, recyclerView;

    public ActTaskGroupEditBinding(SwipeRefreshLayout root, SwipeRefreshLayout refreshLayout, RecyclerView recyclerView, int kind) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.second = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /** dialog_lock_more_settings (LockMoreSettingDialog): the white-list apps row and its label. */
    public Object llWhiteApp, tvWhiteList, switchButton;

    public ActTaskGroupEditBinding(LinearLayout root, LinearLayout layoutBg, LinearLayout layoutEditTime,
                                   LinearLayout layoutSetting, LinearLayout layoutWhiteList, LinearLayout llWhiteApp,
                                   com.suke.widget.SwitchButton swNoLock, com.suke.widget.SwitchButton swQuit,
                                   TextView tvWhiteList) {
        this.root = root;
        this.llWhiteApp = llWhiteApp;
        this.tvWhiteList = tvWhiteList;
        this.switchButton = swNoLock;
    }

    /** act_notify_permission (NotifyPermissionActivity): the tips banner and its two buttons. */
    public Object firstView, secondView, thirdView;

    public ActTaskGroupEditBinding(LinearLayout root, com.zz.studyroom.view.BannerView bannerView, Button btnToNotify,
                                   Button btnToSetting, int kind) {
        this.root = root;
        this.firstView = bannerView;
        this.secondView = btnToNotify;
        this.thirdView = btnToSetting;
    }

    /** frag_permission_huawei (PermissionHuaweiFragment): the two buttons and the page link. */
    public Object actionButton, linkText, phoneManagerButton;

    public ActTaskGroupEditBinding(ScrollView root, Button btnPhoneManager, Button btnToSetting, TextView tvToPageUp) {
        this.root = root;
        this.actionButton = btnToSetting;
        this.phoneManagerButton = btnPhoneManager;
        this.linkText = tvToPageUp;
    }
}
