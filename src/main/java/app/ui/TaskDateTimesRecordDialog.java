/*
 * One dialog class serves three screens, and the constructor used fixes mode, which then picks the
 * branch taken in dismiss, onClick and show. Each constructor inflates its layout and looks up
 * every view it needs, throwing if one is absent. It then stores a mode-specific binding, wires
 * clicks back to this dialog and fills the views. Values leave the dialog in one of three ways:
 * through a NumberSelectListener, through setters on the passed Task, or, for task records,
 * through a database update followed by two EventBus posts when the dialog is dismissed. The item,
 * payload and extra fields change type with the mode, so every use casts them to the type its own
 * mode stored.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.TaskRecord;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;
import com.zz.studyroom.db.TaskRecordDao;
import com.zz.studyroom.view.EditTextWithScrollView;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;
import com.fenvevex.event.TaskRefreshEvent;
import com.fenvevex.event.UpdateTaskRecordEvent;
import app.viewbinding.ActLockBgSettingBinding;
import app.viewbinding.ActTaskGroupEditBinding;
import app.handlers.MultiActionHandler;
import app.calendar.MultiTextWatcher;
import app.listeners.ClickDispatcher;
import views.ViewFinder;
import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The dialog is its own click listener, so every wired view routes into onClick, which branches on
 * mode first and on the view id second.
 */
public final class TaskDateTimesRecordDialog extends Dialog implements View.OnClickListener {
  // 0: record detail, 1: times entry, 2: task date range
  public final int mode;
  /**
   * Holds the Task in the date range mode, the unit string in times entry and the TaskRecord in
   * record detail.
   */
  public Serializable item;
  /**
   * An ActLockBgSettingBinding in the date range mode, a MultiActionHandler in times entry and an
   * ActTaskGroupEditBinding in record detail; set once per constructor.
   */
  public final Object binding;
  /**
   * The start date string in the date range mode, the NumberSelectListener in times entry and the
   * TaskRecordDao in record detail.
   */
  public Object payload;
  /**
   * The end date string, or null for no end date, in the date range mode; the title in times
   * entry; the TaskDao in record detail.
   */
  public Object extra;

  /**
   * Builds the date range editor for a task; the start and end dates are edited in payload and
   * extra and copied into the task only on confirm.
   */
  public TaskDateTimesRecordDialog(BaseActivity activity, Task item) {
    super(activity, R.style.bgTranslateDialogTheme);
    this.mode = 2;
    this.item = item;
    LinearLayout rootView = (LinearLayout) getLayoutInflater()
            .inflate(R.layout.dialog_task_set_date, null, false);
    // viewId is updated before each lookup, so when one comes back null the nested ifs fall
    // through to the throw below, which names that view; views after it are never looked up.
    int viewId = R.id.btn_confirm;
    Button button = (Button) ViewFinder.find(viewId, rootView);
    if (button != null) {
      viewId = R.id.btn_dismiss;
      Button button2 = (Button) ViewFinder.find(viewId, rootView);
      if (button2 != null) {
        viewId = R.id.iv_close_end_date;
        ImageView ivCloseEndDate = (ImageView) ViewFinder.find(viewId, rootView);
        if (ivCloseEndDate != null) {
          viewId = R.id.ll_end_date;
          LinearLayout llEndDate = (LinearLayout) ViewFinder.find(viewId, rootView);
          if (llEndDate != null) {
            viewId = R.id.ll_start_date;
            LinearLayout llStartDate = (LinearLayout) ViewFinder.find(viewId, rootView);
            if (llStartDate != null) {
              viewId = R.id.ll_title;
              LinearLayout llTitle = (LinearLayout) ViewFinder.find(viewId, rootView);
              if (llTitle != null) {
                viewId = R.id.tv_100;
                TextView tv100 = (TextView) ViewFinder.find(viewId, rootView);
                if (tv100 != null) {
                  viewId = R.id.tv_21;
                  TextView tv21 = (TextView) ViewFinder.find(viewId, rootView);
                  if (tv21 != null) {
                    viewId = R.id.tv_30;
                    TextView tv30 = (TextView) ViewFinder.find(viewId, rootView);
                    if (tv30 != null) {
                      viewId = R.id.tv_365;
                      TextView tv365 = (TextView) ViewFinder.find(viewId, rootView);
                      if (tv365 != null) {
                        viewId = R.id.tv_60;
                        TextView tv60 = (TextView) ViewFinder.find(viewId, rootView);
                        if (tv60 != null) {
                          viewId = R.id.tv_7;
                          TextView tv70 = (TextView) ViewFinder.find(viewId, rootView);
                          if (tv70 != null) {
                            viewId = R.id.tv_custom;
                            TextView tvCustom = (TextView) ViewFinder.find(viewId, rootView);
                            if (tvCustom != null) {
                              viewId = R.id.tv_days;
                              TextView tvDays = (TextView) ViewFinder.find(viewId, rootView);
                              if (tvDays != null) {
                                viewId = R.id.tv_end_date;
                                TextView tvEndDate = (TextView) ViewFinder.find(viewId, rootView);
                                if (tvEndDate != null) {
                                  viewId = R.id.tv_forever;
                                  TextView tvForever = (TextView) ViewFinder.find(viewId, rootView);
                                  if (tvForever != null) {
                                    viewId = R.id.tv_start_date;
                                    TextView tvStartDate = (TextView)
                                            ViewFinder.find(viewId, rootView);
                                    if (tvStartDate != null) {
                                      // Only the four views changed after construction are kept in
                                      // the binding; the others need nothing beyond their click
                                      // listeners.
                                      ActLockBgSettingBinding dateBinding = new ActLockBgSettingBinding();
                                      dateBinding.closeEndDateView = ivCloseEndDate;
                                      dateBinding.daysView = tvDays;
                                      dateBinding.endDateView = tvEndDate;
                                      dateBinding.startDateView = tvStartDate;
                                      this.binding = dateBinding;
                                      setContentView(rootView);
                                      // The window is only null-checked here, because
                                      // setBackgroundDrawableResource needs it while show later
                                      // reads it unchecked.
                                      if (getWindow() != null) {
                                        getWindow().setBackgroundDrawableResource(
                                                android.R.color.transparent);
                                      }
                                      setCancelable(true);
                                      setCanceledOnTouchOutside(true);
                                      button2.setOnClickListener(this);
                                      button.setOnClickListener(this);
                                      llStartDate.setOnClickListener(this);
                                      llEndDate.setOnClickListener(this);
                                      ivCloseEndDate.setOnClickListener(this);
                                      tvForever.setOnClickListener(this);
                                      tvCustom.setOnClickListener(this);
                                      tv70.setOnClickListener(this);
                                      tv21.setOnClickListener(this);
                                      tv30.setOnClickListener(this);
                                      tv60.setOnClickListener(this);
                                      tv100.setOnClickListener(this);
                                      tv365.setOnClickListener(this);
                                      // The start date is the task's own when non-blank, otherwise
                                      // today's date as formatted by CustomDate.formatDash.
                                      if (StudyRoomHelper
                                              .isNonBlankString(item.getStartDate())) {
                                        this.payload = item.getStartDate();
                                      } else {
                                        this.payload = CustomDate
                                                .formatDash(CommonUtils.getCurrentDate());
                                      }
                                      // The chosen start date is written into the task here,
                                      // before either button is pressed, so even closing with
                                      // btn_dismiss leaves a task that had no start date holding
                                      // today's date.
                                      item.setStartDate((String) this.payload);
                                      tvStartDate.setText((String) this.payload);
                                      // Without an end date, extra stays null and the end text
                                      // keeps its layout default, so refreshDayCount shows the
                                      // open-ended label.
                                      if (StudyRoomHelper
                                              .isNonBlankString(item.getEndDate())) {
                                        this.extra = item.getEndDate();
                                        tvEndDate.setText((String) this.extra);
                                        // The close icon shows only while an
                                        // end date is set.
                                        ivCloseEndDate.setVisibility(View.VISIBLE);
                                      }
                                      // Runs last because it reads both dates and the days view
                                      // set up above.
                                      refreshDayCount();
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
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
  }

  /**
   * Builds the times entry; title and unit drive both the labels and the limits checked in
   * onClick, and num seeds the field as its decimal string, so 3 shows as "3".
   */
  public TaskDateTimesRecordDialog(Context context, NumberSelectListener listener, String title, String unit, int num) {
    super(context, R.style.bgTranslateDialogTheme);
    this.mode = 1;
    LinearLayout rootView = (LinearLayout) getLayoutInflater()
            .inflate(R.layout.dialog_task_times_enter, null, false);
    int viewId = R.id.edit_times;
    EditText editNum = (EditText) ViewFinder.find(viewId, rootView);
    if (editNum != null) {
      viewId = R.id.tv_cancel;
      TextView tvCancel = (TextView) ViewFinder.find(viewId, rootView);
      if (tvCancel != null) {
        viewId = R.id.tv_confirm;
        TextView tvConfirm = (TextView) ViewFinder.find(viewId, rootView);
        if (tvConfirm != null) {
          viewId = R.id.tv_title;
          TextView tvTitle = (TextView) ViewFinder.find(viewId, rootView);
          if (tvTitle != null) {
            viewId = R.id.tv_unit;
            TextView tvUnit = (TextView) ViewFinder.find(viewId, rootView);
            if (tvUnit != null) {
              // The handler's target is the number field that onClick reads on confirm.
              this.binding
                      = new MultiActionHandler(rootView, editNum, tvCancel, tvConfirm, tvTitle,
                      tvUnit);
              this.payload = listener;
              this.extra = title;
              this.item = unit;
              setContentView(rootView);
              if (getWindow() != null) {
                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
              }
              setCancelable(true);
              setCanceledOnTouchOutside(true);
              tvTitle.setText(title);
              tvUnit.setText(unit);
              editNum.setText(num + "");
              // Focus is taken now and TaskRunnable(2, this) is posted to run 260 ms later, after
              // this constructor and any show call made right after it have returned.
              editNum.requestFocus();
              editNum.postDelayed(new TaskRunnable(2, this), 260L);
              tvCancel.setOnClickListener(this);
              tvConfirm.setOnClickListener(this);
              return;
            }
          }
        }
      }
    }
    throw new NullPointerException(
            "Missing required view with ID: " + rootView.getResources().getResourceName(viewId));
  }

  /**
   * Builds the detail editor for one task record; edits are saved by dismiss, not by a button.
   */
  public TaskDateTimesRecordDialog(Context context, TaskRecord taskRecord) {
    super(context, R.style.bgTranslateDialogTheme);
    this.mode = 0;
    new ArrayList<>();
    this.item = taskRecord;
    ScrollView scrollView = (ScrollView) getLayoutInflater()
            .inflate(R.layout.dialog_task_record_detail, null, false);
    int viewId = R.id.edit_content;
    EditTextWithScrollView editContent = (EditTextWithScrollView) ViewFinder.find(viewId, scrollView);
    if (editContent != null) {
      viewId = R.id.edit_num;
      EditText editNum = (EditText) ViewFinder.find(viewId, scrollView);
      if (editNum != null) {
        viewId = R.id.edit_title;
        EditText editTitle = (EditText) ViewFinder.find(viewId, scrollView);
        if (editTitle != null) {
          viewId = R.id.ll_delete;
          LinearLayout llDelete = (LinearLayout) ViewFinder.find(viewId, scrollView);
          if (llDelete != null) {
            viewId = R.id.tv_content;
            TextView tvContent = (TextView) ViewFinder.find(viewId, scrollView);
            if (tvContent != null) {
              viewId = R.id.tv_start;
              TextView tvStart = (TextView) ViewFinder.find(viewId, scrollView);
              if (tvStart != null) {
                viewId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.find(viewId, scrollView);
                if (tvTitle != null) {
                  viewId = R.id.tv_unit;
                  TextView tvUnit = (TextView) ViewFinder.find(viewId, scrollView);
                  if (tvUnit != null) {
                    this.binding = new ActTaskGroupEditBinding(scrollView, editContent,
                            editNum, editTitle, llDelete, tvContent, tvStart, tvTitle, tvUnit);
                    setContentView(scrollView);
                    if (getWindow() != null) {
                      getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    setCancelable(true);
                    setCanceledOnTouchOutside(true);
                    // Both DAOs are kept so dismiss can reuse the record DAO; these queries run on
                    // whatever thread builds the dialog.
                    TaskRecordDao taskRecordDao = AppDatabase.getInstance(getContext()).taskRecordDao();
                    this.payload = taskRecordDao;
                    TaskDao taskDao = AppDatabase.getInstance(getContext()).taskDao();
                    this.extra = taskDao;
                    // The record is reloaded by its local ID so the dialog shows and later edits
                    // the stored copy; when none is found the passed object is used as is.
                    TaskRecord storedRecord = taskRecordDao.findByLocalID(((TaskRecord) this.item).getLocalID());
                    if (storedRecord != null) {
                      this.item = storedRecord;
                    }
                    llDelete.setOnClickListener(this);
                    tvStart.setOnClickListener(this);
                    editNum.addTextChangedListener(new MultiTextWatcher(0, editNum));
                    // The parent task, looked up by the record's task ID, supplies the heading,
                    // description and unit.
                    Task task = taskDao.findTaskByID(((TaskRecord) this.item).getTaskID());
                    tvTitle.setText(task.getTitle());
                    // The task description row is shown only when the content is non-blank, and
                    // hidden otherwise.
                    if (StudyRoomHelper.isNonBlankString(task.getContent())) {
                      tvContent.setVisibility(View.VISIBLE);
                      tvContent.setText(task.getContent());
                    } else {
                      tvContent.setVisibility(View.GONE);
                    }
                    // A blank record title or content leaves that edit field at its layout default
                    // rather than writing an empty value.
                    if (StudyRoomHelper.isNonBlankString(((TaskRecord) this.item).getTitle())) {
                      editTitle.setText(((TaskRecord) this.item).getTitle());
                    }
                    if (StudyRoomHelper.isNonBlankString(((TaskRecord) this.item).getContent())) {
                      editContent.setText(((TaskRecord) this.item).getContent());
                    }
                    // The count field shows the record's number as formatted by
                    // StudyRoomHelper.formatNumber, and the unit beside it comes from the parent
                    // task.
                    editNum.setText(StudyRoomHelper.formatNumber(
                            StudyRoomHelper.getRecordNum((TaskRecord) this.item)));
                    tvUnit.setText(StudyRoomHelper.getTaskUnit(task));
                    // Tapping the unit moves the cursor into the count field, handled in onClick.
                    tvUnit.setOnClickListener(this);
                    return;
                  }
                }
              }
            }
          }
        }
      }
    }
    throw new NullPointerException(
            "Missing required view with ID: " + scrollView.getResources().getResourceName(viewId));
  }

  /**
   * Only valid in the date range mode, since it casts binding to ActLockBgSettingBinding; in the
   * other modes the cast throws ClassCastException. A null or blank end date gives the open-ended
   * label; otherwise the label shows CommonUtils.daysBetween called with the end date first and
   * the start date second.
   */
  public void refreshDayCount() {
    if (StudyRoomHelper.isNullOrBlank((String) this.extra)) {
      ((TextView) ((ActLockBgSettingBinding) this.binding).daysView).setText("时间段  永远");
      return;
    }
    int days = CommonUtils.daysBetween((String) this.extra, (String) this.payload);
    ((TextView) ((ActLockBgSettingBinding) this.binding).daysView).setText("时间段  " + days + "天");
  }

  /**
   * Used by the preset buttons: formats millis as the new end date, shows the close icon so the
   * date can be cleared, and recomputes the day count. It has the same mode precondition as
   * refreshDayCount.
   */
  public void setEndDateFromMillis(long millis) {
    this.extra = CommonUtils.formatDateMillis(millis);
    ((TextView) ((ActLockBgSettingBinding) this.binding).endDateView).
            setText((String) this.extra);
    ((ImageView) ((ActLockBgSettingBinding) this.binding).closeEndDateView).setVisibility(View.VISIBLE);
    refreshDayCount();
  }

  /**
   * In mode 0 every dismissal saves the record, including back press, touch outside and the
   * tv_start click. The window closes first, then the edited values are written back; a count
   * that is no number is refused with a message and nothing is written.
   */
  @Override
  public void dismiss() {
    switch (this.mode) {
      case 0:
        super.dismiss();
        ActTaskGroupEditBinding recordBinding = (ActTaskGroupEditBinding) this.binding;
        String trimmedText = TextHelper.getTrimmedText((EditText) recordBinding.titleEdit);
        ((TaskRecord) this.item).setTitle(trimmedText);
        // Blank content is stored as null rather than an empty string, so clearing the description
        // removes it from the record.
        String content = ((EditTextWithScrollView) recordBinding.contentEdit).getText().toString().trim();
        if (StudyRoomHelper.isNonBlankString(content)) {
          ((TaskRecord) this.item).setContent(content);
        } else {
          ((TaskRecord) this.item).setContent(null);
        }
        String numText = TextHelper.getTrimmedText((EditText) recordBinding.numEdit);
        double num;
        try {
          // A blank count is saved as 1.0 and "2.5" as 2.5; for "abc" the toast is shown and the
          // method returns with the title and content already set on the in-memory record but
          // nothing written.
          num = StudyRoomHelper.isNonBlankString(numText) ? Double.parseDouble(numText) : 1.0d;
        } catch (NumberFormatException e) {
          StudyRoomHelper.showLongToast(getContext(), "请输入数值");
          return;
        }
        ((TaskRecord) this.item).setNumD(num);
        ((TaskRecord) this.item).setNeedUpdate(1);
        // The needUpdate flag is set to 1 before the write, and the stored row's id is copied over
        // so the object passed to updateRecord carries it even if the caller's copy lacked one.
        Long localID = ((TaskRecord) this.item).getLocalID();
        TaskRecordDao taskRecordDao = (TaskRecordDao) this.payload;
        TaskRecord storedRecord = taskRecordDao.findByLocalID(localID);
        if (storedRecord != null) {
          ((TaskRecord) this.item).setId(storedRecord.getId());
        }
        // Both events are posted on the default EventBus only after the write; a count that fails
        // to parse posts neither.
        taskRecordDao.updateRecord((TaskRecord) this.item);
        EventBus.getDefault().post(new TaskRefreshEvent());
        EventBus.getDefault().post(new UpdateTaskRecordEvent());
        return;
      default:
        // The other modes only close the window; any value they hand back was passed on before
        // this call.
        super.dismiss();
        return;
    }
  }

  @Override
  public final void onClick(View view) {
    switch (this.mode) {
      case 0:
        int id = view.getId();
        // Delete asks for confirmation first, with the record's formatted click time in the
        // message; ClickDispatcher(10, this) is handed over as the confirm callback.
        if (id == R.id.ll_delete) {
          ClickDispatcher clickDispatcher = new ClickDispatcher(10, this);
          StringBuilder sb = new StringBuilder("删除记录？ ");
          sb.append(CommonUtils.formatClickTime(((TaskRecord) this.item).getClickTime()));
          StudyRoomHelper.showSimpleConfirmDialog(getContext(), clickDispatcher,
                  sb.toString(), "删除");
        } else if (id == R.id.tv_start) {
          dismiss();
        } else if (id == R.id.tv_unit) {
          // The count field gets focus and the cursor goes to its end, so "2.5" puts it at index
          // 3, and then TaskRunnable(1, this) is posted to run after 160 ms.
          ActTaskGroupEditBinding recordBinding = (ActTaskGroupEditBinding) this.binding;
          ((EditText) recordBinding.numEdit).requestFocus();
          EditText editText = (EditText) recordBinding.numEdit;
          editText.setSelection(editText.getText().toString().length());
          editText.postDelayed(new TaskRunnable(1, this), 160L);
        }
        break;
      case 1:
        int id2 = view.getId();
        if (id2 == R.id.tv_cancel) {
          dismiss();
        } else if (id2 == R.id.tv_confirm) {
          // Checks run in order: blank, not an integer, zero or negative, then the weekly and
          // monthly limits; each failure shows a toast and leaves the dialog open.
          String input = ((EditText) ((MultiActionHandler) this.binding).target).getText().toString();
          if (StudyRoomHelper.isNullOrBlank(input)) {
            StudyRoomHelper.showLongToast(getContext(), "请输入数字");
          } else {
            int parseInt;
            try {
              parseInt = Integer.parseInt(input);
            } catch (NumberFormatException e) {
              StudyRoomHelper.showLongToast(getContext(), "请输入数字");
              return;
            }
            if (parseInt <= 0) {
              StudyRoomHelper.showLongToast(getContext(), "不能为0或者负数");
            } else {
              // Under title "每周" with unit "天", values above 7 are refused, and under "每月" with
              // "天", values above 31; so 8 is refused under "每周" but passes under "每月".
              if (((String) this.extra).equals("每周")) {
                if (((String) this.item).equals("天")) {
                  if (parseInt > 7) {
                    StudyRoomHelper.showLongToast(getContext(), "每周不能超过7天");
                    return;
                  }
                }
              }
              if (((String) this.extra).equals("每月") && ((String) this.item).equals("天")) {
                if (parseInt > 31) {
                  StudyRoomHelper.showLongToast(getContext(), "每月不能超过31天");
                  return;
                }
              }
              ((NumberSelectListener) this.payload).onNumberSelected(parseInt);
              // The listener receives the value before the dialog closes, and dismiss in this mode
              // only closes the window.
              dismiss();
            }
          }
        }
        break;
      default:
        int id3 = view.getId();
        // Confirm copies both dates into the task, with null meaning no end date, and closes;
        // nothing here writes to a database.
        if (id3 == R.id.btn_confirm) {
          ((Task) this.item).setStartDate((String) this.payload);
          ((Task) this.item).setEndDate((String) this.extra);
          dismiss();
        } else if (id3 == R.id.btn_dismiss) {
          dismiss();
        } else if (id3 == R.id.ll_start_date) {
          // Each picker opens on the date it edits and is tagged 0 for the start date or 1 for the
          // end date in its dismiss listener.
          SelectDateDialog dateDialog = new SelectDateDialog(getContext(), R.style.AppBottomSheetDialogTheme, CommonUtils.toCalendarDay((String) this.payload));
          dateDialog.setOnDismissListener(new DateEndDismissListener(this, dateDialog, 0));
          dateDialog.show();
        } else if ((id3 == R.id.ll_end_date) || (id3 == R.id.tv_custom)) {
          // tv_custom opens the same end date picker as tapping the end date row.
          SelectDateDialog dateDialog = new SelectDateDialog(getContext(), R.style.AppBottomSheetDialogTheme, CommonUtils.toCalendarDay((String) this.extra));
          dateDialog.setOnDismissListener(new DateEndDismissListener(this, dateDialog, 1));
          dateDialog.show();
        } else if (id3 == R.id.iv_close_end_date || id3 == R.id.tv_forever) {
          // Clearing resets the end text to the picker prompt, hides the close icon and switches
          // the count back to the open-ended label.
          this.extra = null;
          ((TextView) ((ActLockBgSettingBinding) this.binding).endDateView).setText("点此选择日期");
          ((ImageView) ((ActLockBgSettingBinding) this.binding).closeEndDateView).setVisibility(View.GONE);
          refreshDayCount();
        } else if (id3 == R.id.tv_7) {
          // Each preset adds whole days in milliseconds to the parsed start date, so 7 days adds
          // 604,800,000 ms. The product stays in int range until the final long factor: for 365
          // days, 31,536,000 becomes 31,536,000,000 once multiplied by 1000L.
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 7 * 24 * 60 * 60 * 1000L);
        } else if (id3 == R.id.tv_21) {
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 21 * 24 * 60 * 60 * 1000L);
        } else if (id3 == R.id.tv_30) {
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 30 * 24 * 60 * 60 * 1000L);
        } else if (id3 == R.id.tv_60) {
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 60 * 24 * 60 * 60 * 1000L);
        } else if (id3 == R.id.tv_100) {
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 100 * 24 * 60 * 60 * 1000L);
        } else if (id3 == R.id.tv_365) {
          setEndDateFromMillis(CommonUtils.parseDate((String) this.payload).getTime() + 365 * 24 * 60 * 60 * 1000L);
        }
        break;
    }
  }

  @Override
  public final void show() {
    // Window attributes are adjusted after super.show().
    // Width is 90% of the screen width, so a 1080 px screen gives 972 px.
    switch (this.mode) {
      case 0:
        super.show();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // The decor view gets 5 px of padding on the sides and none vertically, and the edited
        // attributes only take effect through setAttributes.
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(attributes);
        break;
      // Times entry is wider at 95% of the screen, so a 1080 px screen gives 1026 px.
      case 1:
        super.show();
        WindowManager.LayoutParams attributes2 = getWindow().getAttributes();
        attributes2.gravity = Gravity.CENTER;
        attributes2.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.95);
        attributes2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(attributes2);
        break;
      // The date range mode lands in this default branch and uses the same 90% width as record
      // detail.
      default:
        super.show();
        WindowManager.LayoutParams attributes3 = getWindow().getAttributes();
        attributes3.gravity = Gravity.CENTER;
        attributes3.width = (int) (CommonUtils.getScreenWidth(getContext()) * 0.9);
        attributes3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(5, 0, 5, 0);
        getWindow().setAttributes(attributes3);
        break;
    }
  }
}
