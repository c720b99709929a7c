/*
 * Builds one record from user input and stores it locally. onCreate gathers every required view
 * into a holder, wires the click handlers and starts with the today date option, or with a date
 * passed in through the extras. onClick drives the rest: the date options write the record's start
 * date through selectDateOption and updateStartDate, and the time controls open a picker or clear
 * the times. Save checks the input, fills fixed fields, inserts through the DAO, asks for a sync,
 * posts refresh events and finishes. All handlers share the single record field, which must exist
 * before any listener fires.
 */
package com.zz.studyroom.activity;

import org.greenrobot.eventbus.EventBus;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.LockRecordDao;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateLockRecordEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.utils.LockRecordSyncUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.zz.studyroom.utils.CommonUtils;


import app.callback.ActivityCallbackDispatcher;

import app.binding.CallbackAdapter;

import app.ui.SelectDateDialog;
import app.ui.TaskSelectDialog;
import app.ui.TimePickerDialog;

import views.ViewFinder;

import app.layouts.FrescoHolder;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LockRecordAddAct extends BaseActivity implements View.OnClickListener {
	/**
	 * Set once in onCreate, before any listener is attached; every handler reaches its views
	 * through this holder.
	 */
	public FrescoHolder binding;
	/**
	 * Handed to each TimePickerDialog opened from onClick, so it must be created before the time
	 * views can be clicked.
	 */
	public ActivityCallbackDispatcher timeHelper;
	/**
	 * The only record this screen builds; date and time handlers change it in place, and a
	 * non-null local ID marks it as already inserted.
	 */
	public LockRecord record;
	public LockRecordDao lockRecordDao;
	/**
	 * Set to true only for the duration of the synchronous insert in the save branch.
	 */
	public Boolean isSaving = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Inflated with no parent; setContentView attaches it once every required child has been
		// found.
		View view = getLayoutInflater().inflate(R.layout.act_lock_record_add, null, false);
		
		// every view of the layout is required; the first missing one is reported
		int missingId = R.id.edit_content;
		FrescoHolder holder = null;
		// Each lookup first stores its ID in missingId, so a break leaves holder null and
		// missingId naming the view that was absent; the edit_content view is only checked for
		// presence and is not passed to the holder.
		findViews:
		{
			if ((EditText) ViewFinder.findChildViewById(missingId, view) == null) {
				break findViews;
			}
			missingId = R.id.edit_title;
			EditText editTitle = (EditText) ViewFinder.findChildViewById(missingId, view);
			if (editTitle == null) {
				break findViews;
			}
			missingId = R.id.iv_time;
			ImageView ivTime = (ImageView) ViewFinder.findChildViewById(missingId, view);
			if (ivTime == null) {
				break findViews;
			}
			missingId = R.id.iv_time_delete;
			ImageView ivTimeDelete = (ImageView) ViewFinder.findChildViewById(missingId, view);
			if (ivTimeDelete == null) {
				break findViews;
			}
			missingId = R.id.ll_date_select;
			LinearLayout llDateSelect = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
			if (llDateSelect == null) {
				break findViews;
			}
			missingId = R.id.ll_task;
			LinearLayout llTask = (LinearLayout) ViewFinder.findChildViewById(missingId, view);
			if (llTask == null) {
				break findViews;
			}
			missingId = R.id.pb_loading;
			ProgressBar pbLoading = (ProgressBar) ViewFinder.findChildViewById(missingId, view);
			if (pbLoading == null) {
				break findViews;
			}
			missingId = R.id.rl_save;
			RelativeLayout rlSave = (RelativeLayout) ViewFinder.findChildViewById(missingId, view);
			if (rlSave == null) {
				break findViews;
			}
			missingId = R.id.tv_date_select;
			TextView tvDateSelect = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvDateSelect == null) {
				break findViews;
			}
			missingId = R.id.tv_date_today;
			TextView tvDateToday = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvDateToday == null) {
				break findViews;
			}
			missingId = R.id.tv_date_tomorrow;
			TextView tvDateTomorrow = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvDateTomorrow == null) {
				break findViews;
			}
			missingId = R.id.tv_date_without;
			TextView tvDateWithout = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvDateWithout == null) {
				break findViews;
			}
			missingId = R.id.tv_finished;
			TextView tvFinished = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvFinished == null) {
				break findViews;
			}
			missingId = R.id.tv_midnight_mode_tips;
			TextView tvMidnightModeTips = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvMidnightModeTips == null) {
				break findViews;
			}
			missingId = R.id.tv_task;
			TextView tvTask = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvTask == null) {
				break findViews;
			}
			missingId = R.id.tv_time;
			TextView tvTime = (TextView) ViewFinder.findChildViewById(missingId, view);
			if (tvTime == null) {
				break findViews;
			}
			// Assumes the layout root is a LinearLayout; a different root type throws
			// ClassCastException here.
			LinearLayout root = (LinearLayout) view;
			holder = new FrescoHolder(root, editTitle, ivTime, ivTimeDelete, llDateSelect, llTask, pbLoading,
					rlSave, tvDateSelect, tvDateToday, tvDateTomorrow, tvDateWithout, tvFinished,
					tvMidnightModeTips, tvTask, tvTime);
		}
		if (holder == null) {
			// getResourceName returns the full resource name of the absent ID, which ends up in
			// the exception message.
			throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
		}
		binding = holder;
		setContentView((LinearLayout) view);
		initTitleBar("添加记录");
		lockRecordDao = AppDatabase.getInstance(this).lockRecordDao();
		
		// Created before performClick below, because selecting a date option writes into the
		// record.
		record = new LockRecord();
		binding.ivTime.setOnClickListener(this);
		binding.tvTime.setOnClickListener(this);
		binding.ivTimeDelete.setOnClickListener(this);
		timeHelper = new ActivityCallbackDispatcher(4, this);
		binding.tvDateToday.setOnClickListener(this);
		binding.tvDateTomorrow.setOnClickListener(this);
		binding.tvDateWithout.setOnClickListener(this);
		binding.llDateSelect.setOnClickListener(this);
		binding.rlSave.setOnClickListener(this);
		// Runs onClick synchronously, which highlights the today option and sets today as the
		// start date; the listener is attached just above, so the click takes effect.
		binding.tvDateToday.performClick();
		binding.llTask.setOnClickListener(this);
		
		Bundle b = getIntent().getExtras();
		if (b != null) {
			// The "CAL" extra is optional; with no extras or no calendar, the today default from
			// performClick stays.
			com.haibin.calendarview.Calendar cal = (com.haibin.calendarview.Calendar) b.getSerializable("CAL");
			if (cal != null) {
				// The passed date is used only when it lies before today; otherwise the
				// today default stays.
				if (CommonUtils.getToday().differ(cal) > 0) {
					record.setStartDate(CustomDate.formatDash(cal));
					// Shows the passed date on the custom option; selectDateOption then highlights
					// it and calls updateStartDate again, which keeps the same date.
					updateStartDate(binding.tvDateSelect);
					selectDateOption(binding.tvDateSelect);
				}
			}
		}
	}
	
	/**
	 * True only when the setting is on, a start time exists and its parsed hour is below 4: a
	 * start at 03:59 gives hour 3 and returns true, while 04:00 returns false.
	 */
	public final boolean isMidnightMode() {
		return StudyRoomHelper.getBooleanSetting("LOCK_RECORD_MIDNIGHT_MODE", false) && record.getStartTime() != null && CommonUtils.parseTime(record.getStartTime()).hour < 4;
	}
	
	/**
	 * Resets all four options to the gray style, then highlights only the chosen one. The custom
	 * option's text sits inside llDateSelect, so that container takes the pink background instead
	 * of the text view.
	 */
	public final void selectDateOption(TextView selectedDateOption) {
		Drawable bgNormal = getResources().getDrawable(R.drawable.shape_conner_gray_big_radius);
		int textColorNormal = getResources().getColor(R.color.gray_999999);
		
		binding.tvDateToday.setBackground(bgNormal);
		binding.tvDateToday.setTextColor(textColorNormal);
		binding.tvDateTomorrow.setBackground(bgNormal);
		binding.tvDateTomorrow.setTextColor(textColorNormal);
		binding.tvDateWithout.setBackground(bgNormal);
		binding.tvDateWithout.setTextColor(textColorNormal);
		binding.llDateSelect.setBackground(bgNormal);
		binding.tvDateSelect.setTextColor(textColorNormal);
		
		Drawable bgRed = getResources().getDrawable(R.drawable.shape_conner_light_pink_big_radius);
		int textColorRed = getResources().getColor(R.color.red_d66767);
		
		if (selectedDateOption == binding.tvDateSelect) {
			binding.llDateSelect.setBackground(bgRed);
		} else {
			selectedDateOption.setBackground(bgRed);
		}
		selectedDateOption.setTextColor(textColorRed);
		
		updateStartDate(selectedDateOption);
	}
	
	/**
	 * Maps the option's ID to a start date. Tomorrow gives tomorrow's dash-formatted date, the
	 * custom option keeps the current date and shows it when it is non-blank, and the "without"
	 * option or any other ID gives null, which clears the date.
	 */
	public final void updateStartDate(TextView selectedDateOption) {
		String startDate = null;
		int i = selectedDateOption.getId();
		if (i == R.id.tv_date_today) {
			startDate = CustomDate.formatDash(CommonUtils.getToday());
		} else if (i == R.id.tv_date_tomorrow) {
			startDate = CustomDate.formatDash(CommonUtils.getTomorrow());
		} else if (i == R.id.tv_date_select) {
			startDate = record.getStartDate();
			if (StudyRoomHelper.isNonBlankString(record.getStartDate())) {
				selectedDateOption.setText(record.getStartDate());
			}
		}
		record.setStartDate(startDate);
	}
	
	@Override
	public void onClick(View v) {
		int i = v.getId();
		if (i == R.id.iv_back) {
			onBackPressed();
			
		} else if (i == R.id.iv_time || i == R.id.tv_time) {
			com.haibin.calendarview.Calendar calendar;
			// Seeds the picker with the record's date; removing the dashes turns yyyy-MM-dd into
			// the yyyyMMdd form passed to toDateObject.
			if (StudyRoomHelper.isNullOrBlank(record.getStartDate())) {
				calendar = CommonUtils.getToday();
			} else {
				calendar = CustomDate.toDateObject(record.getStartDate().replaceAll("-", ""));
			}
			TimePickerDialog dialog = new TimePickerDialog(this, calendar, timeHelper);
			dialog.show();
			
		} else if (i == R.id.iv_time_delete) {
			// 时间
			record.setStartTime(null);
			record.setEndTime(null);
			// isMidnightMode needs a start time, so once the time is cleared it returns false and
			// the tip is always hidden here.
			binding.tvTime.setText("开始时间");
			binding.tvTime.setTextColor(getResources().getColor(R.color.gray_999999));
			binding.ivTimeDelete.setVisibility(View.GONE);
			binding.tvMidnightModeTips.setVisibility(isMidnightMode() ? View.VISIBLE : View.GONE);
			
		} else if (i == R.id.iv_option) {
			
		} else if (i == R.id.tv_date_today) {
			selectDateOption(binding.tvDateToday);
			
		} else if (i == R.id.tv_date_tomorrow) {
			selectDateOption(binding.tvDateTomorrow);
			
		} else if (i == R.id.tv_date_without) {
			selectDateOption(binding.tvDateWithout);
			
		} else if (i == R.id.ll_date_select) {
			// Marks the custom option before the dialog opens; the dismiss listener receives both
			// this activity and the dialog.
			selectDateOption(binding.tvDateSelect);
			Dialog dialog = new SelectDateDialog(this, R.style.AppBottomSheetDialogTheme, CommonUtils.getToday());
			dialog.setOnDismissListener(new PermissionTipsDismissListener(this, dialog, 8));
			dialog.show();
			
		} else if (i == R.id.rl_save) {
			// 保存
			{
				// Checks run in order: date, then start time, then minutes, and the first failure
				// shows a toast and returns. For example, a 0-minute record fails the last check.
				if (StudyRoomHelper.isNullOrBlank(record.getStartDate())) {
					StudyRoomHelper.showLongToast(this, "请先选择日期~");
					return;
				} else if (record.getStartTime() == null) {
					StudyRoomHelper.showLongToast(this, "请先选择开始时间~");
					// Reopens the time picker straight away so the user can supply the missing
					// start time.
					binding.tvTime.performClick();
					return;
				} else if (record.getLockMinute() < 1) {
					StudyRoomHelper.showLongToast(this, "自习时长低于1分钟的不记录数据~");
					return;
				}
			}
			
			// If the user is logged out, a save is running or the record already has a local ID,
			// the click silently does nothing; after the first insert sets localID, repeated taps
			// cannot insert it again.
			if (StudyRoomHelper.isUserLoggedIn() && !isSaving && record.getLocalID() == null) {
				String content = TextHelper.getTrimmedText(binding.editTitle);
				if (StudyRoomHelper.isNonBlankString(content)) {
					record.setTitle(content);
				} else {
					record.setTitle("自习");
				}
				// Replaces the date chosen through the options with the date derived from the
				// start time.
				record.setStartDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(record.getStartTime())));
				record.setIsCounting(0);
				record.setCountType(0);
				record.setUserID(StudyRoomHelper.getUserId());
				record.setIsAddByUser(1); // 用户添加
				record.setNeedUpdate(1);
				record.setIsDeleted(0);
				record.setIsBlock(0);
				record.setAuditStatus(0);
				
				// 避免多次点击时本地数据也重复添加
				isSaving = true;
				// The insert runs on the click thread and returns the new row ID, which becomes
				// the record's local ID.
				long insertRecordID = lockRecordDao.insertRecord(record);
				record.setLocalID(insertRecordID);
				isSaving = false;
				
				binding.tvFinished.setText("保存");
				binding.pbLoading.setVisibility(View.GONE);
				// Asks for a sync and posts both events before finish, so other screens can reload
				// their list and task data.
				LockRecordSyncUtil.requestSync(this);
				EventBus.getDefault().post(new TaskRefreshEvent());
				EventBus.getDefault().post(new UpdateLockRecordEvent());
				String tips = "添加记录成功";
				// Only the toast text changes in midnight mode; the stored fields are the same.
				if (isMidnightMode()) {
					tips = "保存成功，午夜模式开启中，此记录开始时间为凌晨4点前，会记录到前一天";
				}
				StudyRoomHelper.showLongToast(this, tips);
				finish();
			}
			
		} else if (i == R.id.ll_task) {
			// The selected task comes back through the CallbackAdapter built with this activity.
			TaskSelectDialog taskSelectDialog = new TaskSelectDialog(this, R.style.AppBottomSheetDialogTheme, false, true, new CallbackAdapter(6,this));
			taskSelectDialog.show();
		}
	}
}
