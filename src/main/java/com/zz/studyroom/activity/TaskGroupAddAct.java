/*
 * Builds the screen for creating a new task group. onCreate inflates the layout, checks that every
 * required view is present, wires the save row to onClick and opens the group DAO. On save,
 * onClick rejects an empty name or a name already held by an existing group, with a separate
 * message when that group is archived. Otherwise it inserts a new open group marked with
 * needUpdate 1, posts TaskGroupUpdateEvent so listening screens reload, and closes.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.TaskGroup;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskGroupDao;
import com.fenvevex.event.TaskGroupUpdateEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.UiTaskRunnable;

import imagecompress.ImageCompressor;

import layouts.LayoutUtils;

import org.greenrobot.eventbus.EventBus;

import views.ViewFinder;

public class TaskGroupAddAct extends BaseActivity implements View.OnClickListener {


    /**
     * Built in onCreate from the inflated root and the views looked up there; onClick reads the
     * entered name through its data field.
     */
    public ImageCompressor binding;
    /**
     * Assigned at the end of onCreate; onClick relies on it being set.
     */
    public TaskGroupDao taskGroupDao;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; it is attached by setContentView only after every lookup
        // below has succeeded.
        View rootView = getLayoutInflater().inflate(R.layout.act_task_group_add, null, false);
        // 当前查找的视图ID，找不到时用于报错
        int viewId = R.id.edit_title;
        EditText editTitle = (EditText) ViewFinder.findView(viewId, rootView);
        if (editTitle != null) {
            viewId = R.id.iv_to_login;
            // iv_to_login and ll_login_tips are only checked for presence; their views are not
            // kept.
            if ((ImageView) ViewFinder.findView(viewId, rootView) != null) {
                viewId = R.id.layout_top;
                View layoutTop = ViewFinder.findView(viewId, rootView);
                if (layoutTop != null) {
                    // The top bar is handed to LayoutUtils.bind, and its return value is not used.
                    LayoutUtils.bind(layoutTop);
                    viewId = R.id.ll_login_tips;
                    if ((LinearLayout) ViewFinder.findView(viewId, rootView) != null) {
                        viewId = R.id.rl_save;
                        RelativeLayout rlSave = (RelativeLayout) ViewFinder.findView(viewId, rootView);
                        if (rlSave != null) {
                            viewId = R.id.tv_save;
                            if ((TextView) ViewFinder.findView(viewId, rootView) != null) {
                                LinearLayout root = (LinearLayout) rootView;
                                binding = new ImageCompressor(root, editTitle, rlSave, 10);
                                setContentView(root);
                                // Sets the title bar text to "添加项目分组" (add project group).
                                initTitleBar("添加项目分组");
                                ((RelativeLayout) binding.holder).setOnClickListener(this);


                                ((EditText) binding.data).requestFocus();
                                ((EditText) binding.data).postDelayed(new UiTaskRunnable(13, this), 160L);


                                // Clicks are delivered only after onCreate returns, so the DAO is
                                // in place before the first save click even though the listener
                                // was set above.
                                taskGroupDao = AppDatabase.getInstance(this).taskGroupDao();
                                // Returning here skips the missing-view exception at the end.
                                return;
                            }
                        }
                    }
                }
            }
        }
        // viewId still holds the ID of the first lookup that returned null, because each branch
        // reassigns it just before looking up. For example, if tv_save is absent, the message
        // names tv_save.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public void onClick(View v) {
        // Only the save row is handled; any other view ID does nothing.
        switch (v.getId()) {
            case R.id.rl_save:
                String groupName = TextHelper.getInputText((EditText) binding.data);
                // An empty name shows "清单名称不能为空" (name cannot be empty) and leaves the screen
                // open.
                if (StudyRoomHelper.isEmpty(groupName)) {
                    StudyRoomHelper.showToast(this, "清单名称不能为空");
                } else {
                    // Any group found under this name blocks the insert, whether it is open or
                    // archived.
                    TaskGroup taskGroup = taskGroupDao.findByName(groupName);
                    if (taskGroup != null) {
                        String msg;
                        // The null check runs before the comparison with 1, so a group with no
                        // closed flag gets the plain duplicate message instead of failing on
                        // unboxing.
                        if (taskGroup.getIsClosed() != null && taskGroup.getIsClosed() == 1) {
                            msg = "已存在相同名称的分组,在【已存档】中";
                        } else {
                            msg = "已存在相同名称的分组";
                        }
                        StudyRoomHelper.showToast(this, msg);
                    } else {
                        // The new group gets the current user's ID, the entered name, needUpdate
                        // 1, and closed and deleted both set to 0.
                        final TaskGroup newTaskGroup = new TaskGroup();
                        newTaskGroup.setUserID(StudyRoomHelper.getUserID());
                        newTaskGroup.setGroupName(groupName);
                        newTaskGroup.setNeedUpdate(1);
                        newTaskGroup.setIsClosed(0);
                        newTaskGroup.setIsDeleted(0);
                        // The row is inserted before the event is posted, so subscribers that
                        // reload on the event already see the new group.
                        taskGroupDao.insertGroup(newTaskGroup);
                        EventBus.getDefault().post(new TaskGroupUpdateEvent());


                        // Leaves the screen after a successful insert; the duplicate and empty
                        // cases above stay open.
                        onBackPressed();


                    }
                }


                break;


        }
    }
}
