/*
 * Handles the reply to a request for a page of lock records and fills the owning
 * LockRecordsDialog. Both callbacks hide the dialog's progress bar first. A successful reply with
 * records gets one pie slice per record, labelled with its title and duration, and the pie
 * animation starts. The summed minutes appear split into hour and minute fields. An empty list
 * shows the empty text instead, and a failed reply shows its message as a toast.
 */
package app.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;
import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.api.BaseCallback;
import com.zz.studyroom.bean.api.RespLockRecordPage;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.HourMinute;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.Random;

import retrofit2.Response;

public final class LockRecordCallback extends BaseCallback {
  /**
   * Dialog whose binding, chart config and color list are read and updated on each reply.
   */
  public final LockRecordsDialog fragment;

  public LockRecordCallback(LockRecordsDialog lockRecordsDialog) {
    this.fragment = lockRecordsDialog;
  }

  @Override
  public final void onError(String str) {
    LockRecordsDialog lockRecordsDialog = this.fragment;
    ((ProgressBar) lockRecordsDialog.lockRecordsBinding.progressBar).setVisibility(View.GONE);
    // The spinner is hidden before the toast, so an error never leaves the dialog looking like it
    // is still loading.
    StudyRoomHelper.showLongToast(lockRecordsDialog.context, str);
  }

  @Override
  public final void onSuccess(Response response) {
    LockRecordsDialog lockRecordsDialog = this.fragment;
    ((ProgressBar) lockRecordsDialog.lockRecordsBinding.progressBar).setVisibility(View.GONE);
    // When the body is null, nothing is shown after the spinner is hidden: no toast and no empty
    // text.
    if (response.body() != null && ((RespLockRecordPage) response.body()).isSuccess()) {
      RespLockRecordPage.Data data = ((RespLockRecordPage) response.body()).getData();
      // A null or empty list returns before a chart config is created, so dayInfo keeps whatever
      // it held before.
      if (data.getRecordList() == null || data.getRecordList().size() <= 0) {
        ((TextView) lockRecordsDialog.lockRecordsBinding.emptyText).setVisibility(View.VISIBLE);
        return;
      }
      ArrayList<LockRecord> recordList = data.getRecordList();
      StringBuilder sb;
      // A fresh config on each successful reply keeps slices from an earlier reply out of this
      // chart.
      lockRecordsDialog.dayInfo = StudyRoomHelper.createChartConfig(lockRecordsDialog.getContext());
      for (LockRecord lockRecord : recordList) {
        HourMinute hourMinute = CommonUtils.toHourMinute(lockRecord.getLockMinute());
        // The hour part is left empty when it is zero, and the minute part is added only when it
        // is positive. If toHourMinute gives hour 2 and minute 15, the label reads "2h15m"; hour 0
        // and minute 40 gives "40m"; hour 1 and minute 0 gives "1h".
        String str2 = hourMinute.hour > 0 ? hourMinute.hour + "h" : "";
        if (hourMinute.minute > 0) {
          sb = TextHelper.newBuilder(str2);
          sb.append(hourMinute.minute);
          sb.append("m");
          str2 = sb.toString();
        }
        // each slice gets a random color from the dialog's color list
        SimplePieInfo chartEntry = new SimplePieInfo((double) lockRecord.getLockMinute().intValue(), ((Integer) lockRecordsDialog.lockRecords.get(new Random().nextInt(lockRecordsDialog.lockRecords.size()))).intValue(), lockRecord.getTitle() + " " + str2);
        lockRecordsDialog.dayInfo.addLegendItem(chartEntry);
      }
      AnimatedPieView pieView = (AnimatedPieView) lockRecordsDialog.lockRecordsBinding.pieView;
      pieView.start(lockRecordsDialog.dayInfo);
      // The total sums the same getLockMinute values used as slice weights, so the shown total
      // matches the whole pie.
      int i = 0;
      for (LockRecord lockRecord2 : data.getRecordList()) {
        i += lockRecord2.getLockMinute().intValue();
      }
      HourMinute totalHourMinute = CommonUtils.toHourMinute(i);
      // Hours and minutes of the total go into two separate text views, each as a plain number
      // without a unit.
      TextHelper.appendAndSetText(new StringBuilder(), totalHourMinute.hour, "", (TextView) lockRecordsDialog.lockRecordsBinding.hourText);
      StringBuilder append = new StringBuilder();
      append.append(totalHourMinute.minute);
      append.append("");
      TextView minuteText = (TextView) lockRecordsDialog.lockRecordsBinding.minuteText;
      minuteText.setText(append.toString());
    } else if (response.body() != null) {
      StudyRoomHelper.showLongToast(lockRecordsDialog.context, ((RespLockRecordPage) response.body()).getMsg());
    }
  }
}
