package app.ui;

import android.content.Context;
import android.view.View;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequGetLockRecordByDate;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.LockRecordApi;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import app.pie.PieConfig;

/**
 * Bottom sheet with another user's focus records of today, fetched from the server: a pie of the
 * sessions and the day's total in hours and minutes (filled in by LockRecordCallback).
 */
public final class LockRecordsDialog extends BaseBottomSheetDialog {
    public final Context context;
    public final Views lockRecordsBinding = new Views();
    // the colours the pie slices are picked from
    public final ArrayList lockRecords;
    public PieConfig dayInfo;

    /** The views the callback fills. */
    public static final class Views {
        public View progressBar, emptyText, pieView, hourText, minuteText;
    }

    public LockRecordsDialog(Context context, User user) {
        super(context);
        this.context = context;
        View view = getLayoutInflater().inflate(R.layout.dialog_user_lock_records, null, false);
        lockRecordsBinding.progressBar = view.findViewById(R.id.pb_loading);
        lockRecordsBinding.emptyText = view.findViewById(R.id.tv_empty);
        lockRecordsBinding.pieView = view.findViewById(R.id.pie_view);
        lockRecordsBinding.hourText = view.findViewById(R.id.tv_lock_hour);
        lockRecordsBinding.minuteText = view.findViewById(R.id.tv_lock_minute);
        setContentView(view);
        lockRecords = StudyRoomHelper.getChartColorList(context);
        dayInfo = StudyRoomHelper.createChartConfig(context);

        RequGetLockRecordByDate requ = new RequGetLockRecordByDate();
        requ.setUserID(user.getUserID());
        requ.setDay(CommonUtils.getTodayString());
        RequestMsg msg = new RequestMsg();
        msg.setData(requ);
        ApiHolder.apiFactory.retrofit.create(LockRecordApi.class)
                .getRecordsSomeDay(CommonUtils.getSign(requ), msg).enqueue(new LockRecordCallback(this));
    }
}
