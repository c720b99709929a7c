/*
 * Shows one saved lock record for editing and writes the edited title back when the screen closes.
 * onCreate inflates the layout, checks each required child view and throws with the missing view's
 * resource name if one is absent. It then reloads the record from the local database and fills in
 * the task, date, times, pause count, minutes and title. onDestroy, for a logged-in user only,
 * saves the title, marks the record for upload, updates it, posts two refresh events and requests
 * a sync. The task row opens a task picker, and the create area acts as back.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.zz.studyroom.db.TaskDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;

import app.callback.ActivityCallbackDispatcher;

import app.handlers.LockUpdateClickListener;

import binding.ActLockUpdateBinding;

import app.ui.TaskSelectDialog;

import org.greenrobot.eventbus.EventBus;

public class LockUpdateAct extends BaseActivity implements View.OnClickListener  {
    public static final int DEFAULT_MODE = 0;
    /**
     * Record being edited: first the copy deserialized from the intent, then replaced by the
     * database row when one is found; onDestroy writes this object back.
     */
    public LockRecord lockRecord;
    public ActLockUpdateBinding viewHolder;

    /**
     * Both DAOs are taken from the AppDatabase instance in onCreate and are needed again in
     * onDestroy.
     */
    public TaskDao taskDao;
    public LockRecordDao lockRecordDao;
    @Override
    public void onClick(View view) {
        final int id = view.getId();
        // Leaves through the normal back handling; the save itself happens in onDestroy, not in
        // this branch.
        if (id ==R.id.layout_create){
            onBackPressed();
        }
        else if (id==R.id.ll_task){
            // The dialog gets this activity as context, the bottom-sheet style, two flags and a
            // callback dispatcher built from code 5 and this activity; the chosen task is handled
            // through that callback, not in this class.
            TaskSelectDialog taskSelectDialog = new TaskSelectDialog(this, R.style.AppBottomSheetDialogTheme,false,true,
                    new ActivityCallbackDispatcher( 5, this ));
            taskSelectDialog.show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and without attaching, so the root can be passed straight to
        // setContentView; the cast below requires the root to be a LinearLayout.
        View rootView = getLayoutInflater().inflate(R.layout.act_lock_update, null, false);
        // viewId is set before each lookup so that when a lookup returns null, the exception
        // thrown at the end names the view that was missing.
        int viewId = R.id.edit_title;
        EditText editTitle = (EditText) ViewFinder.findChildViewById(viewId, rootView);
        if (editTitle != null) {
            viewId = R.id.layout_create;
            RelativeLayout layoutCreate = (RelativeLayout) ViewFinder.findChildViewById(viewId, rootView);
            if (layoutCreate != null) {
                viewId = R.id.ll_task;
                LinearLayout llTask = (LinearLayout) ViewFinder.findChildViewById(viewId, rootView);
                if (llTask != null) {
                    viewId = R.id.tv_create;
                    // tv_create must exist, but it is not stored in the binding.
                    if (ViewFinder.findChildViewById(viewId, rootView) != null) {
                        viewId = R.id.tv_end_time;
                        TextView tvEndTime = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                        if (tvEndTime != null) {
                            viewId = R.id.tv_pause_times;
                            TextView tvPauseTimes = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                            if (tvPauseTimes != null) {
                                viewId = R.id.tv_start_date;
                                TextView tvStartDate = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                if (tvStartDate != null) {
                                    viewId = R.id.tv_start_time;
                                    TextView tvStartTime = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                    if (tvStartTime != null) {
                                        viewId = R.id.tv_task;
                                        TextView tvTask = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                        if (tvTask != null) {
                                            viewId = R.id.tv_this_lock_minute;
                                            TextView tvThisLockMinute = (TextView) ViewFinder.findChildViewById(viewId, rootView);
                                            if (tvThisLockMinute != null) {
                                                LinearLayout rootLayout = (LinearLayout) rootView;
                                                ActLockUpdateBinding binding = new ActLockUpdateBinding();
                                                binding.editTitle = editTitle;
                                                binding.layoutCreate = layoutCreate;
                                                binding.llTask = llTask;
                                                binding.tvEndTime = tvEndTime;
                                                binding.tvPauseTimes = tvPauseTimes;
                                                binding.tvStartDate = tvStartDate;
                                                binding.tvStartTime = tvStartTime;
                                                binding.tvTask = tvTask;
                                                binding.tvThisLockMinute = tvThisLockMinute;
                                                viewHolder = binding;
                                                setContentView(rootLayout);
                                                // DAO calls in this method run synchronously inside
                                                // onCreate.
                                                lockRecordDao = AppDatabase.getInstance(this).lockRecordDao();
                                                taskDao = AppDatabase.getInstance(this).taskDao();

                                                Bundle bundle = getIntent().getExtras();
                                                if(bundle!=null){
                                                    // The extra "LOCK_RECORD" must hold a Serializable
                                                    // LockRecord.
                                                    lockRecord = (LockRecord) bundle.getSerializable("LOCK_RECORD");
                                                    // The stored row is preferred, looked up by local ID
                                                    // first and by server ID second; if neither finds
                                                    // one, the intent's copy stays in use and is what
                                                    // onDestroy later updates.
                                                    LockRecord tempLockRecord = lockRecordDao.findRecordByLocalID(lockRecord.getLocalID());
                                                    if(tempLockRecord != null){
                                                        this.lockRecord = tempLockRecord;
                                                    }else{
                                                        tempLockRecord = lockRecordDao.findRecordByID(lockRecord.getId());
                                                        if(tempLockRecord!=null){
                                                            this.lockRecord = tempLockRecord;
                                                        }
                                                    }
                                                }

                                                initTitleBar("编辑记录");
                                                // 删除按钮：图标和文字共用同一个监听
                                                LockUpdateClickListener optionClickListener = new LockUpdateClickListener(this, 0);
                                                ImageView ivOption = (ImageView) findViewById(R.id.iv_option);
                                                ivOption.setVisibility(View.VISIBLE);
                                                ivOption.setImageResource(R.drawable.ic_delete_blue);
                                                ivOption.setOnClickListener(optionClickListener);
                                                TextView tvOption = (TextView) findViewById(R.id.tv_option);
                                                tvOption.setVisibility(View.VISIBLE);
                                                tvOption.setText("删除");
                                                tvOption.setOnClickListener(optionClickListener);
                                                ((LinearLayout) viewHolder.llTask).setOnClickListener(this);

                                                // The task label is set only when the record has a
                                                // task ID and that task is still found; otherwise
                                                // the layout's own text stays.
                                                if(lockRecord.getTaskID() != null){
                                                    Task task = taskDao.findTaskByID(lockRecord.getTaskID());
                                                    if(task != null){
                                                        ((TextView) viewHolder.tvTask).setText("所属项目："+ task.getTitle());
                                                    }
                                                }
                                                ((TextView) viewHolder.tvStartDate).setText(CommonUtils.formatDate(lockRecord.getStartTime()));
                                                ((TextView) viewHolder.tvStartTime).setText(CommonUtils.formatTime(lockRecord.getStartTime())+"");
                                                ((TextView) viewHolder.tvEndTime).setText(CommonUtils.formatTime(lockRecord.getEndTime())+"");
                                                // A null or blank pause string hides the pause row
                                                // entirely.
                                                if(StudyRoomHelper.isNullOrBlank(lockRecord.getPauseArray())){
                                                    ((TextView) viewHolder.tvPauseTimes).setVisibility(View.GONE);
                                                }else{
                                                    ((TextView) viewHolder.tvPauseTimes).setVisibility(View.VISIBLE);
                                                    // The count is the number of comma-separated pieces;
                                                    // for example, two commas give 3, which is passed
                                                    // with the suffix to TextHelper.appendAndSetText.
                                                    String[] arr = lockRecord.getPauseArray().split(",");
                                                    TextHelper.appendAndSetText(new StringBuilder(), arr.length, "次暂停", (TextView) viewHolder.tvPauseTimes);
                                                }

                                                ((RelativeLayout) viewHolder.layoutCreate).setOnClickListener(this);
                                                ((TextView) viewHolder.tvThisLockMinute).setText(lockRecord.getLockMinute()+"");

                                                // The title is pre-filled only when it has text, so
                                                // an untitled record leaves the edit box empty.
                                                if(StudyRoomHelper.hasNonEmptyText(lockRecord.getTitle())){
                                                    ((EditText) viewHolder.editTitle).setText(lockRecord.getTitle());
                                                }
                                                // Returning here skips the exception below, which is
                                                // reached only when a lookup failed.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String str = "Missing required view with ID: ";
        // getResourceName turns the last attempted ID into its resource name for the message.
        throw new NullPointerException(str.concat(rootView.getResources().getResourceName(viewId)));
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first; when no user is logged in, the method returns and the edits
        // are not saved.
        super.onDestroy();
        if(!StudyRoomHelper.isUserLoggedIn())return;

        // A trimmed title that is blank is replaced by the fixed default title.
        String title = TextHelper.getTrimmedText((EditText) viewHolder.editTitle);
        if(StudyRoomHelper.isNonBlankString(title)) lockRecord.setTitle(title);
        else lockRecord.setTitle("自习");

        // The flag set to 1 marks the row for upload before it is written, so the sync requested
        // below can pick it up.
        lockRecord.setNeedUpdate(1);
        lockRecordDao.update(lockRecord);

        // Both events are posted after the database update, so any subscriber that reads the table
        // sees the new values.
        EventBus.getDefault().post(new TaskRefreshEvent());
        EventBus.getDefault().post(new UpdateLockRecordEvent());
        LockRecordSyncUtil.requestSync(this);
    }
}
