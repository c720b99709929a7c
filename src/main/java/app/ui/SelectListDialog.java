/*
 * Builds one of two list-picking dialogs, chosen by constructor. Mode 0 lists plan collections
 * plus an uncatalogued row, and mode 1 lists task groups plus create and unselect buttons. Each
 * constructor inflates its layout and checks the required views, throwing if one is missing. It
 * then makes the window transparent, keeps a DAO, and fills a container with sorted name rows
 * whose count label is hidden. Each constructor ends by checking the DAO for items needing update:
 * mode 0 then triggers a plan sync and mode 1 posts an EventBus event. show() sizes the window by
 * mode.
 */
package app.ui;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import app.listeners.ClickDispatcher;
import app.widget.SortComparator;

import com.lxj.easyadapter.ItemClickDispatcher;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanCollectionDao;
import com.zz.studyroom.db.PlanDaoHelper;
import com.zz.studyroom.db.TaskGroupDao;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.PlanSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Collections;

public final class SelectListDialog extends Dialog {

    /**
     * 0 for the plan-collection constructor and 1 for the task-group one; show() picks the dialog
     * width from it.
     */
    public final int mode;
    /**
     * Used to inflate row views; in mode 1 it is the BaseActivity that was passed in.
     */
    public final Context context;
    /**
     * Holds a PlanCollectionDao in mode 0 or a TaskGroupDao in mode 1, typed as Object and cast
     * back at each use.
     */
    public final Object dao;
    /**
     * Holds a PlanCollectionListener or a TaskGroupListener, depending on which constructor ran.
     */
    public final Object listener;

    /**
     * add task 选择 清单
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public SelectListDialog(Context mContext, PlanCollectionListener listener) {
        super(mContext, R.style.bgTranslateDialogTheme);
        this.mode = 0;
        this.context = mContext;
        this.listener = listener;

        LayoutInflater from = getLayoutInflater();
        View layout = from.inflate(R.layout.dialog_plan_select_collection, null, false);
        // 依次查找控件，缺失时抛出异常
        int missingId = R.id.layout_collection_container;
        // missingId tracks the view being looked up, so a null result makes the final throw name
        // that resource; return is reached only when both views exist.
        ViewGroup layout_collection_container = (LinearLayout) views.ViewFinder.findChildViewById(missingId, layout);
        if (layout_collection_container != null) {
            missingId = R.id.ll_un_cataloged;
            View ll_un_cataloged = (LinearLayout) views.ViewFinder.findChildViewById(missingId, layout);
            if (ll_un_cataloged != null) {
                //背景透明
                setContentView((NestedScrollView) layout);
                if (getWindow() != null)
                    getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                setCancelable(true);
                setCanceledOnTouchOutside(true);

                // 数据库操作
                dao = AppDatabase.getInstance(getContext()).planCollectionDao();

                // listener
                ll_un_cataloged.setOnClickListener(new ClickDispatcher(8, this));

                // 查询数据库
                ArrayList<PlanCollection> collectionList = PlanDaoHelper.getCollectionList(getContext());
                // Collections with a null id are dropped, so three stored collections with one
                // null id produce two rows.
                ArrayList<PlanCollection> collectList = new ArrayList<>();
                for (PlanCollection collection : collectionList) {
                    if (collection.getId() == null)
                        continue;
                    collectList.add(collection);
                }

                // sort
                Collections.sort(collectList, new SortComparator(8));

                // The container is cleared so only generated rows remain. Each row is inflated
                // against the container without attaching, so it takes the container's layout
                // params, then it is filled and added.
                layout_collection_container.removeAllViews();
                for (PlanCollection collection : collectList) {
                    LinearLayout itemView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.drawer_layout_collection, layout_collection_container, false);
                    ((TextView) itemView.findViewById(R.id.tv_collection_name)).setText(collection.getCollectionName());
                    ((TextView) itemView.findViewById(R.id.tv_undone_num)).setVisibility(View.GONE);
                    // Each row gets its own dispatcher, bound to this dialog and to that row's
                    // collection.
                    itemView.setOnClickListener(new ItemClickDispatcher(this, collection, 22));
                    layout_collection_container.addView(itemView);
                }

                // 同步更新
                ArrayList<PlanCollection> needUpdate = (ArrayList<PlanCollection>) ((PlanCollectionDao) dao).findNeedUpdate();
                // A plan sync starts only if the DAO reports at least one collection needing
                // update; an empty list skips it.
                if (StudyRoomHelper.isNotEmptyList(needUpdate))
                    PlanSyncUtil.triggerSync(getContext());
                return;
            }
        }
        String resourceName = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * task group select
     *
     * @param mContext 上下文
     * @param listener 监听器
     */
    public SelectListDialog(BaseActivity mContext, TaskGroupListener listener) {
        super(mContext, R.style.bgTranslateDialogTheme);
        this.mode = 1;
        this.context = mContext;
        this.listener = listener;
        LayoutInflater from = getLayoutInflater();

        //加载布局文件
        View layout = from.inflate(R.layout.dialog_task_select_group, null, false);
        // 依次查找控件，缺失时抛出异常
        int missingId = R.id.layout_group_container;
        // Same fail-fast lookup chain as mode 0; ll_top is only checked for presence and is not
        // kept.
        ViewGroup layout_group_container = (LinearLayout) views.ViewFinder.findChildViewById(missingId, layout);
        if (layout_group_container != null) {
            missingId = R.id.ll_top;
            if ((LinearLayout) views.ViewFinder.findChildViewById(missingId, layout) != null) {
                missingId = R.id.tv_create_group;
                TextView tv_create_group = (TextView) views.ViewFinder.findChildViewById(missingId, layout);
                if (tv_create_group != null) {
                    missingId = R.id.tv_un_select;
                    TextView tv_un_select = (TextView) views.ViewFinder.findChildViewById(missingId, layout);
                    if (tv_un_select != null) {
                        //背景透明
                        setContentView((LinearLayout) layout);
                        if (getWindow() != null)
                            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        setCancelable(true);
                        setCanceledOnTouchOutside(true);

                        // 数据库操作
                        dao = AppDatabase.getInstance(getContext()).taskGroupDao();

                        // listener
                        tv_create_group.setOnClickListener(new GroupDialogClickListener(this, 0));
                        // Create and unselect use the same listener class and are told apart by
                        // its second argument.
                        tv_un_select.setOnClickListener(new GroupDialogClickListener(this, 1));

                        // Groups come from the DAO query without the null-id filtering of mode 0,
                        // and are then sorted.
                        ArrayList<TaskGroup> taskGroups = (ArrayList<TaskGroup>) ((TaskGroupDao) dao).findNoDeletedNoClosed();

                        // sort
                        Collections.sort(taskGroups, new SortComparator(9));

                        // Rows are rebuilt as in mode 0, each bound to its own task group.
                        layout_group_container.removeAllViews();
                        for (TaskGroup taskGroup : taskGroups) {
                            LinearLayout itemView = (LinearLayout) LayoutInflater.from((BaseActivity) context).inflate(R.layout.drawer_layout_collection, layout_group_container, false);
                            ((TextView) itemView.findViewById(R.id.tv_collection_name)).setText(taskGroup.getGroupName());
                            ((TextView) itemView.findViewById(R.id.tv_undone_num)).setVisibility(View.GONE);
                            itemView.setOnClickListener(new ItemClickDispatcher(this, taskGroup, 23));
                            layout_group_container.addView(itemView);
                        }

                        // 同步更新
                        ArrayList<TaskGroup> needUpdate = (ArrayList<TaskGroup>) ((TaskGroupDao) dao).findNeedUpdate();
                        // Pending group updates are announced by posting a TaskGroupUpdateEvent on
                        // the default EventBus rather than by starting a sync here.
                        if (StudyRoomHelper.isNotEmptyList(needUpdate))
                            EventBus.getDefault().post(new TaskGroupUpdateEvent());
                        return;
                    }
                }
            }
        }
        String resourceName = layout.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void show() {
        // Mode 0 is 70% of the screen width and mode 1, like any other value, is 85%; on a 1080 px
        // screen that is 756 px versus 918 px. Both branches call super.show() first so the window
        // exists before its attributes are set.
        switch (mode) {
            case 0: {
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = (int) (0.7 * CommonUtils.getScreenWidth(getContext()));
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //左右边距5
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(params);
                break;
            }
            default: {
                super.show();
                WindowManager.LayoutParams params = getWindow().getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = (int) (0.85 * CommonUtils.getScreenWidth(getContext()));
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                //左右边距5
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(params);
                break;
            }
        }
    }
}
