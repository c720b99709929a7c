/*
 * Implements many UI callback interfaces in one class and picks what to do by the integer `kind`,
 * acting on whatever object is held in `target`. `kind` is fixed at construction, and each
 * callback casts `target` to the type its branch expects, so a kind paired with the wrong target
 * fails with a ClassCastException on first use. Handlers mostly update a screen's bound model,
 * write changes through DAOs or settings, and post EventBus events so other screens reload.
 * Several methods ignore `kind` and assume one fixed target type, such as MainActivity or
 * ExtendedFloatingActionButton.
 */
package app.callback

import org.greenrobot.eventbus.EventBus

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.transition.DrawableCrossFadeTransition
import com.bumptech.glide.request.transition.NoTransition
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.request.transition.TransitionFactory
import com.facebook.common.logging.FLog
import com.facebook.common.references.CloseableReference
import com.facebook.common.references.SharedReference
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.CompressOrCancelRunnable
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.work.impl.OpcodeRunnable
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.hjq.permissions.XXPermissions
import com.hjq.permissions.permission.PermissionLists
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.fenvevex.event.PlanRefreshEvent
import com.fenvevex.event.TabPlanRefreshEvent
import com.fenvevex.event.TaskGroupUpdateEvent
import com.fenvevex.event.TaskRefreshEvent
import com.fenvevex.event.UpdateLockRecordEvent
import com.zz.studyroom.R
import com.zz.studyroom.activity.BBSPostDetailActivity
import com.zz.studyroom.activity.LockBgCollectListAct
import com.zz.studyroom.activity.LockFinishedAct
import com.zz.studyroom.activity.LockRecordAddAct
import com.zz.studyroom.activity.LockUpdateAct
import com.zz.studyroom.activity.MainActivity
import com.zz.studyroom.activity.PlanAddCollectionAct
import com.zz.studyroom.activity.PlanDragSortAct
import com.zz.studyroom.activity.PlanEditAct
import com.zz.studyroom.activity.PlanIsDoneActivity
import com.zz.studyroom.activity.PlanManageCollectionAct
import com.zz.studyroom.activity.PlanPrioritySettingsAct
import com.zz.studyroom.activity.PlanSettingsAct
import com.zz.studyroom.activity.PostAddAct
import com.zz.studyroom.activity.PostEditAct
import com.zz.studyroom.activity.ReplyEditAct
import com.zz.studyroom.activity.RoomJoinedSortAct
import com.zz.studyroom.activity.ShareLockRecordsAct
import com.zz.studyroom.activity.TaskGroupManageAct
import com.zz.studyroom.activity.UserEditActivity
import com.zz.studyroom.activity.VipChargeActivity
import com.zz.studyroom.activity.WidgetAddPlanAct
import com.zz.studyroom.activity.WidgetPlanSettingsAct
import com.zz.studyroom.activity.WidgetTaskOneSmallSetAct
import com.zz.studyroom.adapter.PlanWidgetAdapter
import com.zz.studyroom.bean.LockRecord
import com.zz.studyroom.bean.PlanCollection
import com.zz.studyroom.bean.Task
import com.zz.studyroom.bean.TaskGroup
import com.zz.studyroom.calendar.CustomDate
import com.zz.studyroom.db.AppDatabase
import com.zz.studyroom.dialog.LoginQuickDialog
import com.zz.studyroom.dialog.PermissionTipsDialog
import com.zz.studyroom.fragment.MatterFilterType
import com.zz.studyroom.fragment.PermissionTipsDismissListener
import com.zz.studyroom.thirdpart.pictureSelector.AddClickCallback
import com.zz.studyroom.utils.CommonUtils
import com.zz.studyroom.utils.LockRecordSyncUtil
import com.zz.studyroom.utils.AppUtils
import com.zz.studyroom.utils.RoomSortUtil
import com.zz.studyroom.utils.UiTaskRunnable
import compress.PhotoCompressor
import app.handlers.MultiActionHandler
import app.binding.CallbackAdapter
import app.menu.MenuActionListener
import app.calendar.PositionFilter
import com.suke.widget.SwitchButton
import touch.OnDragEndListener
import app.ui.DateRangeDialog
import app.ui.DateRangeListener
import app.ui.NumberChangeListener
import app.ui.PlanCollectionListener
import app.ui.TaskSelectCallback
import app.widget.WidgetHelper
import util.callback.ResultConsumer
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * One instance serves only the interfaces whose branches match its `kind`; calling a callback
 * meant for another kind casts `target` to the wrong type. Branches not listed explicitly fall to
 * each `when`'s else case, so an unknown kind is handled as the default screen.
 */
class ActivityCallbackDispatcher(kind: Int, dependency: Any?) : FabSizeProvider, PlanCollectionListener,
    MenuActionListener, TaskSelectCallback, DateRangeListener, SwitchButton.OnCheckedChangeListener,
    OnDragEndListener, NumberChangeListener, ResultConsumer, AddClickCallback,
    PositionFilter, OnResultCallbackListener<LocalMedia>, TransitionFactory<Drawable>, CloseableReference.LeakHandler {
    /**
     * Selects the branch in every `when`; set once in `init` and never changed, so one instance
     * keeps a single behavior for its whole life.
     */
    @JvmField
    val kind: Int

    /**
     * Must hold the type that the active branch casts it to; `build` also replaces it with a
     * cached cross-fade transition when it is null.
     */
    @JvmField
    var target: Any? = null // 各回调分支所操作的对象

    /**
     * Only `title` is kept, as the target with kind 29; the layout, image and subtitle arguments
     * are dropped.
     */
    constructor(layout: LinearLayout, image: ImageView, title: TextView, subtitle: TextView) : this(
        29,
        title
    )

    /**
     * Kind 25 with no target, which suits `build`, where a null target is filled in lazily.
     */
    constructor() : this(25, null)
    /**
     * Keeps only the image view as the target, with kind 28; the layout argument is not stored.
     */
    constructor(layout: LinearLayout, image: SimpleDraweeView) : this(28, image)
    /**
     * Runs for every constructor, after the delegation to the primary one, so both fields are set
     * before any callback can run.
     */
    init {
        this.target = dependency
        this.kind = kind
    }

    /**
     * Ignores `kind`; the target must be a MainActivity, and the chosen collection opens with the
     * COLLECTION filter.
     */
    override fun openPlanCollection(planCollection: PlanCollection?) {
        MainActivity.openPlanCollection(target as MainActivity, MatterFilterType.COLLECTION, planCollection)
    }

    /**
     * Starts the collection manager screen from the MainActivity target, passing no extras.
     */
    override fun openCollectionManager() {
        AppUtils.startActivityFromContext(
            target as MainActivity,
            PlanManageCollectionAct::class.java,
            null
        )
    }

    /**
     * A null collection means the inbox with no collection, and each branch shows the fixed inbox
     * label instead of a collection name.
     */
    override fun onPlanCollectionChanged(collection: PlanCollection?) {
        when (kind) {
            // Switching the collection on the done-plans screen also switches its filter: null
            // gives UN_CATALOGED, anything else gives COLLECTION.
            9 -> {
                val activity = target as PlanIsDoneActivity
                if (collection == null) {
                    activity.planCollection = null
                    (activity.binding.c as TextView).setText("待办箱")
                    activity.filterType = MatterFilterType.UN_CATALOGED.value
                } else {
                    activity.planCollection = collection
                    (activity.binding.c as TextView).setText(collection.collectionName)
                    activity.filterType = MatterFilterType.COLLECTION.value
                }
                (activity.binding.f as SwipeRefreshLayout).setRefreshing(true)
                activity.loadPlans(true)
            }

            // On the plan editor the new collection ID is saved at once through `savePlan`, so the
            // choice persists without a separate save step.
            8 -> {
                val plan = target as PlanEditAct
                if (collection == null) {
                    plan.plan.setCollectionID(null)
                    plan.binding.tvCollectionName.setText("待办箱")
                    plan.setCollectionHighlight(false)
                } else {
                    plan.plan.setCollectionID(collection.id)
                    plan.binding.tvCollectionName.setText(collection.collectionName)
                    plan.setCollectionHighlight(true)
                }
                plan.savePlan()
            }

            else -> {
                val addPlanAct = target as WidgetAddPlanAct
                if (collection == null) {
                    addPlanAct.plan.setCollectionID(null)
                    (addPlanAct.binding.tvCollection as TextView).setText("待办箱")
                } else {
                    addPlanAct.plan.setCollectionID(collection.id)
                    (addPlanAct.binding.tvCollection as TextView).setText(collection.collectionName)
                }
            }
        }
    }

    /**
     * Opens the TODAY filter; no collection is passed because that filter does not use one.
     */
    override fun showToday() {
        val able = target as MainActivity
        MainActivity.openPlanCollection(able, MatterFilterType.TODAY, null)
    }

    override fun postUnCatalogedEvent() {
        val able = target as MainActivity
        MainActivity.openPlanCollection(able, MatterFilterType.UN_CATALOGED, null)
    }

    /**
     * `value` is a File for kinds 13 and 15 and a Throwable for the others; a mismatched value
     * throws at the cast.
     */
    override fun accept(value: Any?) {
        when (kind) {
            // Reports a compression failure with a toast, reaching the screen through the
            // OpcodeRunnable and CallbackAdapter chain held as the target.
            2 -> {
                (value as Throwable).printStackTrace()
                AppUtils.showShortToast(
                    ((target as OpcodeRunnable).second as CallbackAdapter).target as LockBgCollectListAct,
                    "发帖图片压缩失败"
                )
            }

            // Marks the picked media as compressed and points it at the output file so later
            // upload code reads the smaller copy.
            13 -> {
                val file = value as File
                val result = target as CompressOrCancelRunnable
                (result.c as LocalMedia).setCompressed(true)
                val path = file.getPath()
                (result.c as LocalMedia).setCompressPath(path)
                CommonUtils.logDebug("Luban压缩地址::" + file.getPath())
                // Size is shown in whole KB by integer division, e.g. a 163,900-byte file logs as
                // 160k.
                CommonUtils.logDebug("Luban压缩后大小::" + file.length() / 1024L + "k")
            }

            // Same handling as kind 13; only the log label differs.
            15 -> {
                val file = value as File
                val result = target as CompressOrCancelRunnable
                (result.c as LocalMedia).setCompressed(true)
                val path = file.getPath()
                (result.c as LocalMedia).setCompressPath(path)
                CommonUtils.logDebug("Luban压缩地址::" + file.getPath())
                CommonUtils.logDebug("Luban压缩后文件大小::" + file.length() / 1024L + "k")
            }

            else -> {
                (value as Throwable).printStackTrace()
                AppUtils.showShortToast(
                    (target as CompressOrCancelRunnable).d as ReplyEditAct,
                    "发帖图片压缩失败"
                )
            }
        }
    }

    /**
     * Each branch stores the new switch state in settings first, so the setting is saved even if
     * later UI work fails.
     */
    override fun onCheckedChanged(view: SwitchButton?, isChecked: Boolean) {
        when (kind) {
            // The calendar-reminder switch also shows or hides its info text to match the new
            // state.
            11 -> {
                AppUtils.putSettingValue("PLAN_REMINDER_USE_CAL", isChecked)
                val planSettingsAct = target as PlanSettingsAct
                planSettingsAct.binding.infoText
                    .setVisibility(if (isChecked) View.VISIBLE else View.GONE)
                // Both calendar read and write permissions must be granted; missing either one
                // counts as not granted.
                val granted: Boolean = XXPermissions.isGrantedPermissions(
                    planSettingsAct,
                    PermissionLists.getReadCalendarPermission(),
                    PermissionLists.getWriteCalendarPermission()
                )
                // The permission tips dialog appears only when turning the switch on without
                // permission; turning it off never asks.
                if (isChecked && !granted) {
                    val dialog = PermissionTipsDialog(
                        planSettingsAct,
                        R.style.AppBottomSheetDialogTheme,
                        "提醒功能需要通过本地日历来实现，请允许日历读写权限"
                    )
                    dialog.setOnDismissListener(
                        PermissionTipsDismissListener(
                            planSettingsAct,
                            dialog,
                            10
                        )
                    )
                    // `show()` does not block, so the reminder add or remove below runs straight
                    // away, without waiting for the dialog to close.
                    dialog.show()
                }
                if (isChecked) {
                    CommonUtils.addPlanCalendarReminders(planSettingsAct)
                } else {
                    CommonUtils.removePlanCalendarReminders(planSettingsAct)
                }
            }

            // After saving whether done plans are shown, the priority settings screen posts its
            // refresh events so lists pick up the change.
            10 -> {
                AppUtils.putSettingValue("PLAN_PRIORITY_SHOW_DONE", isChecked)
                val priSettingAct = target as PlanPrioritySettingsAct
                priSettingAct.postRefreshEvents()
            }

            else -> {
                run {
                    val widgetAct = target as WidgetPlanSettingsAct
                    AppUtils.putSettingValue(widgetAct.is_show_done_plan_key, isChecked)
                    val adapter: PlanWidgetAdapter = widgetAct.adapter
                    adapter.loadSamplePlans()
                    adapter.notifyDataSetChanged()
                    WidgetHelper.notifyAllWidgets(widgetAct)
                }
            }
        }
    }

    /**
     * Wrap-content in both directions, so the parent sizes the FAB from its own measurement.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Glide transition factory; `isFirstResource` is not used, only the data source decides.
     */
    override fun build(dataSource: DataSource?, isFirstResource: Boolean): Transition<Drawable> {
        val transition: Transition<Drawable>
        // Memory-cache hits get no transition. Every other source shares one cross-fade, created on
        // first use and kept in `target`.
        if (dataSource == DataSource.MEMORY_CACHE) {
            transition = NoTransition.get()
        } else {
            // Lazy creation assumes `target` is either null or already a
            // DrawableCrossFadeTransition; any other object throws here.
            if (target as DrawableCrossFadeTransition? == null) {
                // 300 ms cross-fade with cross-fading disabled, so the new drawable fades in over
                // the old one rather than both fading.
                target = DrawableCrossFadeTransition(300, false)
            }
            transition = target as DrawableCrossFadeTransition
        }
        return transition
    }

    /**
     * Adding pictures is gated first by membership and then by the read-media-images permission,
     * in that order.
     */
    override fun onAddClick() {
        when (kind) {
            12 -> {
                val vipActive: Boolean = AppUtils.isVipActive()
                val postAddAct = target as PostAddAct
                // Non-members get an explanatory toast and are sent to the membership purchase
                // screen; the picker is not opened.
                if (!vipActive) {
                    AppUtils.showLongToast(
                        postAddAct,
                        "图片为会员独享功能\n图片存储费用较高，望理解"
                    )
                    AppUtils.startActivityFromContext(postAddAct, VipChargeActivity::class.java, null)
                } else if (XXPermissions.isGrantedPermissions(
                        postAddAct,
                        PermissionLists.getReadMediaImagesPermission()
                    )
                ) {
                    // Reached only when the member already holds the permission; otherwise the
                    // tips dialog below asks first.
                    PostAddAct.openPhotoPicker(postAddAct)
                } else {
                    val dialog = PermissionTipsDialog(
                        postAddAct,
                        R.style.AppBottomSheetDialogTheme,
                        "选择图片，需要访问存储/相机权限"
                    )
                    // The dismiss listener gets this dispatcher and request code 11, unlike the
                    // calendar branch, which passes the activity.
                    dialog.setOnDismissListener(
                        PermissionTipsDismissListener(
                            this,
                            dialog,
                            11
                        )
                    )
                    dialog.show()
                }
            }

            else -> {
                run {
                    val vipActive1: Boolean = AppUtils.isVipActive()
                    val act = target as PostEditAct
                    if (!vipActive1) {
                        AppUtils.showLongToast(
                            act,
                            "图片为会员独享功能\n图片存储费用较高，望理解"
                        )
                        AppUtils.startActivityFromContext(
                            act,
                            VipChargeActivity::class.java,
                            null
                        )
                    } else if (XXPermissions.isGrantedPermission(
                            act,
                            PermissionLists.getReadMediaImagesPermission()
                        )
                    ) {
                        PostEditAct.openImagePicker(act)
                    } else {
                        val dialog = PermissionTipsDialog(
                            act,
                            R.style.AppBottomSheetDialogTheme,
                            "选择图片，需要访问存储/相机权限"
                        )
                        dialog.setOnDismissListener(PermissionTipsDismissListener(this, dialog, 12))
                        dialog.show()
                    }
                }
            }
        }
    }

    /**
     * Fresco leak handler: logs a warning when a shared reference is finalized without being
     * closed.
     */
    override fun reportLeak(reference: SharedReference<Any>, stacktrace: Throwable?) {
        val value = reference.get()
        // The value can already be gone, so a placeholder replaces the class name instead of
        // dereferencing null.
        val typeName = if (value != null) value.javaClass.getName() else "<value is null>"
        // Both identity hash codes are written as hex (%x), linking this handler and the leaked
        // reference in the log; a null stack trace prints as an empty string.
        FLog.w(
            "Fresco",
            "Finalized without closing: %x %x (type = %s).\nStack:\n%s",
            System.identityHashCode(this),
            System.identityHashCode(reference),
            typeName,
            if (stacktrace == null) "" else Log.getStackTraceString(stacktrace)
        )
    }

    /**
     * Tells Fresco not to capture a stack trace for each reference.
     */
    override fun requiresStacktrace(): Boolean = false

    /**
     * A null task means clearing the task, and each branch resets its label to the default text.
     */
    override fun onTaskSelected(selectedTask: Task?) {
        when (kind) {
            // Lock-record edit screen: the record is only saved when it lasts at least one minute;
            // shorter records change just the label.
            5 -> {
                val updateAct = target as LockUpdateAct
                if (selectedTask == null) {
                    if (updateAct.lockRecord.getLockMinute() >= 1) {
                        // Reloading by local ID before the change replaces the in-memory copy, so
                        // fields written elsewhere since it was loaded are not overwritten.
                        updateAct.lockRecord = updateAct.lockRecordDao
                            .findRecordByLocalID(updateAct.lockRecord.getLocalID())
                        updateAct.lockRecord.setTaskID(null)
                        // `needUpdate` 1 marks the row for the next sync, which `requestSync` then
                        // starts.
                        updateAct.lockRecord.setNeedUpdate(1)
                        updateAct.lockRecordDao.update(updateAct.lockRecord)
                        // Two events go out so both task totals and lock-record lists reload.
                        EventBus.getDefault().post(TaskRefreshEvent())
                        EventBus.getDefault().post(UpdateLockRecordEvent())
                        LockRecordSyncUtil.requestSync(updateAct)
                    }
                    (updateAct.viewHolder.tvTask as TextView).setText("所属项目")
                } else {
                    if (updateAct.lockRecord.getLockMinute() >= 1) {
                        updateAct.lockRecord = updateAct.lockRecordDao
                            .findRecordByLocalID(updateAct.lockRecord.getLocalID())
                        updateAct.lockRecord.setTaskID(selectedTask.getId())
                        updateAct.lockRecord.setNeedUpdate(1)
                        updateAct.lockRecordDao.update(updateAct.lockRecord)
                        EventBus.getDefault().post(TaskRefreshEvent())
                        EventBus.getDefault().post(UpdateLockRecordEvent())

                        LockRecordSyncUtil.requestSync(updateAct)
                    }
                    (updateAct.viewHolder.tvTask as TextView).setText("所属项目：" + selectedTask.getTitle())
                }
            }

            // Finished-lock screen: same reload-and-update as kind 5, but the lookup may return
            // null, in which case nothing is saved, and no events or sync follow.
            3 -> {
                val finishedAct = target as LockFinishedAct
                if (selectedTask == null) {
                    // Uses the activity's current minute count rather than the record's stored
                    // one.
                    if (finishedAct.currentLockMinute() >= 1) {
                        val record: LockRecord? =
                            finishedAct.lockRecordDao.findRecordByLocalID(finishedAct.lockRecord.getLocalID())
                        if (record != null) {
                            finishedAct.lockRecord = record
                            record.setTaskID(null)
                            finishedAct.lockRecord.setNeedUpdate(1)
                            finishedAct.lockRecordDao.update(finishedAct.lockRecord)
                        }
                    }
                    finishedAct.binding.selTaskName.setText("所属项目")
                } else {
                    if (finishedAct.currentLockMinute() >= 1) {
                        val record: LockRecord? =
                            finishedAct.lockRecordDao.findRecordByLocalID(finishedAct.lockRecord.getLocalID())
                        if (record != null) {
                            finishedAct.lockRecord = record
                            record.setTaskID(selectedTask.getId())
                            finishedAct.lockRecord.setNeedUpdate(1)
                            finishedAct.lockRecordDao.update(finishedAct.lockRecord)
                        }
                    }
                    finishedAct.binding.selTaskName.setText("所属项目：" + selectedTask.getTitle())
                    // If the note still holds the default word "自习" (after trimming), it is
                    // replaced with the task title; a note the user typed is kept.
                    if ((finishedAct.binding.editText as EditText).getText() != null
                        && (finishedAct.binding.editText as EditText).getText().toString().trim() == "自习"
                    ) {
                        (finishedAct.binding.editText as EditText).setText(selectedTask.getTitle())
                    }
                }
            }

            else -> {
                val tasksAct = target as WidgetTaskOneSmallSetAct
                if (selectedTask == null) {
                    (tasksAct.binding.third as TextView).setText("选择项目")
                    // -1 is stored to mean no task is chosen for this widget.
                    AppUtils.putSettingValue("TASK_ONE_SMALL_ID_" + tasksAct.mWidgetId, -1)
                } else {
                    // 本地新建的项目还没有服务器 id 时，从数据库取最新的记录
                    var task: Task = selectedTask
                    // A task picked before its database copy got a server ID may have one by now,
                    // so the stored row is loaded by local ID.
                    if (task.getId() == null && task.getLocalID() != null) {
                        val dbTask: Task? =
                            AppDatabase.getInstance(tasksAct)!!.taskDao()!!
                                .findTaskByLocalID(task.getLocalID())
                        if (dbTask != null) {
                            task = dbTask
                        }
                    }
                    // Without a server ID nothing is stored and the label is not changed; the user
                    // is asked to wait for sync and pick again.
                    if (task.getId() == null) {
                        AppUtils.showLongToast(
                            tasksAct,
                            "刚新建的项目还没同步到服务器，请等一会重新选择。\n如果还不行，请返回到【项目】页面下拉刷新下"
                        )
                    } else {
                        (tasksAct.binding.third as TextView).setText(task.getTitle())
                        AppUtils.putSettingValue(
                            "TASK_ONE_SMALL_ID_" + tasksAct.mWidgetId,
                            task.getId()
                        )
                    }
                }
            }
        }
    }

    /**
     * The picked range is written to the record in epoch milliseconds, and the minute count is
     * derived from it.
     */
    override fun onDateRangeSet(startDate: Date, endDate: Date) {
        val addAct = target as LockRecordAddAct
        addAct.record.setStartTime(startDate.getTime())
        addAct.record.setEndTime(endDate.getTime())
        // Long division by 60,000 truncates to whole minutes, e.g. 09:00 to 10:30:45 is 5,445,000
        // ms, giving 90; `floor` then has no effect on the already whole number.
        val lockMinute =
            Math.floor(((endDate.getTime() - startDate.getTime()) / (1000 * 60)).toDouble())
                .toInt()
        addAct.record.setLockMinute(lockMinute)
        // Only hours and minutes are shown, so a range crossing midnight shows a start later than
        // its end; the midnight tip below is shown when the activity is in midnight mode.
        val dateFormat: DateFormat = SimpleDateFormat("HH:mm")
        val dateRange = dateFormat.format(startDate) + " - " + dateFormat.format(endDate)
        (addAct.binding.tvTime as TextView).setText(dateRange)
        (addAct.binding.tvTime as TextView).setTextColor(addAct.getResources().getColor(R.color.blue_dida))
        (addAct.binding.ivTimeDelete as ImageView).setVisibility(View.VISIBLE)
        (addAct.binding.tvMidnightModeTips as TextView).setVisibility(if (addAct.isMidnightMode()) View.VISIBLE else View.GONE)
    }

    /**
     * Opens the ALL filter on MainActivity without a collection.
     */
    override fun onShowAll() {
        val able = target as MainActivity
        MainActivity.openPlanCollection(able, MatterFilterType.ALL, null)
    }

    /**
     * Editing the profile needs a login; logged-out users get the quick login dialog instead.
     */
    override fun openUserEdit() {
        val isLogin: Boolean = AppUtils.isUserLoggedIn()
        val able = target as MainActivity
        if (isLogin) {
            AppUtils.startActivityFromContext(
                able,
                UserEditActivity::class.java,
                null
            )
        } else {
            LoginQuickDialog(able).show()
        }
    }

    /**
     * Cancelling needs no action.
     */
    override fun onCancel() {}

    /**
     * Jumps the reply list to the page number chosen by the user.
     */
    override fun onNumberChanged(newNumber: Int) {
        val activity = target as BBSPostDetailActivity?

        synchronized(activity!!) {
            activity.firstLoadedPage = newNumber
            activity.binding.titleView.setText("" + newNumber)
            activity.currentPage = newNumber
            // Pages hold 20 replies and are numbered from 1, so page 3 starts at offset 40 and
            // page 1 at offset 0.
            val replies = activity.queryReplies(
                (newNumber - 1) * 20,
                activity.postAndUser.getPost()
            )
            activity.hasMore = true
            // An empty page turns off `hasMore` and shows an empty list instead of keeping the old
            // replies.
            if (AppUtils.isEmptyList(replies)) {
                activity.hasMore = false
                activity.replyAdapter.setReplies(ArrayList<Any>())
            } else {
                // The shared list is cleared and refilled in place rather than replaced, so the
                // adapter keeps working on the same list object.
                activity.replyList.clear()
                activity.replyList.addAll(replies)
                activity.replyAdapter.setReplies(activity.replyList)
                (activity.binding.checkOne as RecyclerView).scrollToPosition(2)
                ((activity.binding.checkOne as RecyclerView).getLayoutManager() as LinearLayoutManager)
                    .scrollToPositionWithOffset(2, 0)
                // A 600 ms delayed task on the activity runs after the scroll above has been
                // applied.
                Handler().postDelayed(UiTaskRunnable(7, activity), 600L)
            }
        }
    }

    /**
     * Each picked image is compressed from its cropped file; a null result list throws at once.
     */
    override fun onResult(result: ArrayList<LocalMedia>?) {
        for (media in result!!) {
            val sourceFile = File(media.getCutPath())
            val compressor = PhotoCompressor.from(target as UserEditActivity, sourceFile)
            val options = compressor.options as com.google.android.material.textfield.CompressOptions
            // Output target of 160 KB, written as JPEG.
            options.maxSizeKb = 160
            options.format = Bitmap.CompressFormat.JPEG
            options.gear = 4
            val single = compressor.toSingle()
            // Success goes to `ActionDispatcher` kind 14 and errors go to `MultiActionHandler` kind
            // 9, both holding this dispatcher.
            val onSuccess = ActionDispatcher(14, this)
            val onError = MultiActionHandler(9, this)
            // Each image gets its own subscription, so images finish and report independently, in
            // any order.
            single.subscribe(onSuccess::accept, onError::accept)
        }
    }

    /**
     * Shows the quick login dialog over the MainActivity target, whatever the kind.
     */
    override fun showLoginDialog() {
        LoginQuickDialog(target as MainActivity).show()
    }

    /**
     * Called once a drag ends, and stores the new order the list now shows.
     */
    override fun onDragEnd() {
        when (kind) {
            17 -> {
                val sortAct = target as RoomJoinedSortAct
                // Joined-room order is saved from the activity's current list, with no login
                // check.
                RoomSortUtil.saveJoinedRoomOrder(sortAct.joinedRooms)
            }

            7 -> {
                run {
                    val dragSortAct = target as PlanDragSortAct
                    synchronized(dragSortAct) {
                        // Plan order is only written for logged-in users; otherwise the drag
                        // changes the screen alone.
                        if (AppUtils.isUserLoggedIn()) {
                            // 按拖拽后的顺序重新写入排序值
                            for (i in 0..<dragSortAct.planList.size) {
                                val plan = dragSortAct.planList.get(i)
                                // Sort values are spaced by 1000 from 1000, e.g. three plans get
                                // 1000, 2000 and 3000, leaving gaps between neighbours.
                                plan.setSortInDate((i + 1) * 1000)
                                plan.setNeedUpdate(1)
                                dragSortAct.planDao.updatePlan(plan)
                            }
                            // Both the plan list and the plan tab are told to reload.
                            EventBus.getDefault().post(PlanRefreshEvent())
                            EventBus.getDefault().post(TabPlanRefreshEvent())
                        }
                    }
                }
            }

            else -> {
                run {
                    val taskAct = target as TaskGroupManageAct
                    synchronized(taskAct) {
                        // Task groups get their zero-based index as sort value, e.g. 0, 1, 2, and
                        // each is marked for sync and saved.
                        for (j in 0..<taskAct.groups.size) {
                            (taskAct.groups.get(j) as TaskGroup).setSortSelf(j)
                            (taskAct.groups.get(j) as TaskGroup).setNeedUpdate(1)
                            taskAct.taskGroupDao.update(taskAct.groups.get(j) as TaskGroup)
                        }
                        EventBus.getDefault().post(TaskGroupUpdateEvent())
                    }
                }
            }
        }
    }

    /**
     * Measured height of the FAB target, so it is only valid after the view has been measured.
     */
    override fun getFabHeight(): Int {
        return (target as ExtendedFloatingActionButton?)!!.getMeasuredHeight()
    }

    override fun getFabWidth(): Int {
        val et: ExtendedFloatingActionButton? =
            target as ExtendedFloatingActionButton?
        val width = et!!.getMeasuredWidth() - Math.min(et.getPaddingStart(), et.getPaddingEnd()) * 2
        val extraWidth = width + et.getPaddingStart() + et.getPaddingEnd()
        return extraWidth
    }

    /**
     * The end padding doubles as the gap after the text.
     */
    override fun getFabTextSpacing(): Int {
        val et: ExtendedFloatingActionButton? =
            target as ExtendedFloatingActionButton?
        return et!!.getPaddingEnd()
    }

    /**
     * The start padding doubles as the gap before the icon.
     */
    override fun getFabStartSpacing(): Int {
        val et: ExtendedFloatingActionButton? =
            target as ExtendedFloatingActionButton?
        return et!!.getPaddingStart()
    }

    /**
     * Creating a collection needs a login; logged-out users see the quick login dialog.
     */
    override fun openAddCollection() {
        val isLogin = AppUtils.isUserLoggedIn()
        val able = target as MainActivity
        if (isLogin) {
            AppUtils.startActivityFromContext(
                able,
                PlanAddCollectionAct::class.java,
                null
            )
        } else {
            LoginQuickDialog(able).show()
        }
    }

    /**
     * Tabs 0, 1 and 2 switch the share screen to day, week or month; any other position opens a
     * custom date range dialog.
     */
    override fun matches(position: Int): Boolean {
        val shareAct = target as ShareLockRecordsAct
        if (position == 0) {
            ShareLockRecordsAct.applyDateMode(shareAct, "DAY")
        } else if (position == 1) {
            ShareLockRecordsAct.applyDateMode(shareAct, "WEEK")
        } else if (position == 2) {
            ShareLockRecordsAct.applyDateMode(shareAct, "MONTH")
        } else {
            // The dialog starts on today's date, built by parsing a fresh CustomDate's string
            // form.
            val selected =
                CustomDate.toDateObject(CustomDate().toString())
            // The range result goes to an ActionDispatcher with kind 13 holding the share screen.
            val dialog = DateRangeDialog(shareAct, selected, ActionDispatcher(13, shareAct))
            dialog.show()
        }
        // Always reports no match, whatever branch ran.
        return false
    }

    companion object {
        /**
         * Inflates the empty-screen layout without attaching it to a parent, and wraps its root in
         * a kind-27 dispatcher.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityCallbackDispatcher {
            val rootView = inflater.inflate(R.layout.act_empty, null, false)
            val flRootContainer = R.id.fl_root_container
            val flRoot: FrameLayout? = views.ViewFinder.findChildViewById(
                flRootContainer,
                rootView
            )
            // A missing root container fails fast with the resource name in the message instead of
            // failing later on use.
            if (flRoot == null) {
                val missingId: String = rootView.getResources().getResourceName(flRootContainer)
                throw NullPointerException("Missing required view with ID: " + missingId)
            }
            // The root view must be a LinearLayout; any other root type throws at this cast.
            return ActivityCallbackDispatcher(27, rootView as LinearLayout)
        }
    }
}
