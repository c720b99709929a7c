/*
 * One class serves many unrelated UI callbacks by implementing thirteen listener interfaces. Each
 * instance carries a kind, which picks a branch in the methods shared by several kinds, and a
 * target, which the methods that use it cast to the screen, dialog or map they act on. Nothing
 * checks that kind and target match the callback being invoked, so whoever builds an instance must
 * pair them with the interface it is registered for, or a ClassCastException follows. The tab-plan
 * methods ignore target and post a TabPlanChangeCollectionEvent on the default EventBus instead.
 * Two static factories build instances around a newly assembled byte array or an inflated layout.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.CompressOrCancelRunnable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.action.ActionListener;
import org.greenrobot.eventbus.EventBus;
import app.cache.TwoDigitWheelFormatter;
import com.bumptech.glide.load.Key;
import app.callback.ActivityCallbackDispatcher;
import app.countdown.TickListener;
import app.crypto.RandomSource;
import app.memory.CacheListener;
import app.memory.OpenIdProvider;
import app.menu.MenuActionListener;
import app.packet.PacketSegment;
import util.callback.ResultConsumer;
import ring.RingItem;
import app.toggle.SwitchListener;
import app.ui.IntCallback;
import app.ui.LockBellDialog;
import app.ui.MoreTimeListener;
import app.ui.NightModeTimeDialog;
import app.ui.PlanCollectionListener;
import app.ui.TaskDelayDialog;
import app.ui.TaskSelectCallback;
import app.ui.TaskSelectDialog;
import app.ui.TimePickerDialog;
import views.ViewFinder;

import com.luck.picture.lib.entity.LocalMedia;
import com.warkiz.widget.IndicatorSeekBar;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.LockSettingAct;
import com.zz.studyroom.activity.LockingAct;
import com.zz.studyroom.activity.PlanAbandonActivity;
import com.zz.studyroom.activity.PlanAddCollectionAct;
import com.zz.studyroom.activity.PlanManageCollectionAct;
import com.zz.studyroom.activity.PlanPrioritySettingsAct;
import com.zz.studyroom.activity.RoomDetailAct;
import com.zz.studyroom.activity.RoomUserTransferAct;
import com.zz.studyroom.activity.TabPlanActivity;
import com.zz.studyroom.activity.UserEditActivity;
import com.zz.studyroom.activity.WidgetAddPlanAct;
import com.zz.studyroom.activity.WidgetLineSettingActivity;
import com.zz.studyroom.activity.WidgetTaskOneMonthSetAct;
import com.zz.studyroom.adapter.LockBellListener;
import com.zz.studyroom.adapter.MixedListAdapter;
import com.zz.studyroom.bean.LockBell;
import com.zz.studyroom.bean.PlanCollection;
import com.zz.studyroom.bean.RoomJoin;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.dialog.LoginQuickDialog;
import com.fenvevex.event.RoomJoinEvent;
import com.fenvevex.event.TabPlanChangeCollectionEvent;
import com.zz.studyroom.fragment.MatterFilterType;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.TextHelper;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.LinkedHashMap;

public final class MultiActionHandler implements com.github.gzuliyujiang.wheelpicker.contract.OnNumberSelectedListener, MoreTimeListener, TickListener, PlanCollectionListener, MenuActionListener, ResultConsumer, androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener, SwitchListener, IntCallback, TaskSelectCallback, CacheListener, LockBellListener, ActionListener {
    // Selects which of the shared callbacks this instance serves.
    public final int kind;
    /**
     * The object the callbacks act on; its runtime type depends on kind and on which interface
     * method is invoked.
     */
    public final Object target;

    public MultiActionHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds a twelve-part byte array and wraps it as a kind-15 handler. In order, the parts are:
     * a single 1, the low bytes of the first two characters of str, the eight timestamp bytes, two
     * random bytes, the segment's two length bytes, a clone of its data, the two address bytes low
     * first, two more random bytes, a zero byte, an empty part and four random bytes. The total
     * length is 24 plus the data length, so ten data bytes give 34. str needs at least two
     * characters or charAt throws.
     */
    public static MultiActionHandler buildPacket(String str, long timestamp, PacketSegment segment, short address, TwoDigitWheelFormatter holder) throws UnsupportedEncodingException {
        byte[] initialByte = {(byte) 1};
        SecureRandom secureRandom = RandomSource.secureRandom;
        byte keyId = (byte) (str.charAt(0) & 255);
        byte version = (byte) (str.charAt(1) & 255);
        // Little-endian encoding of the 64-bit value.
        byte[] timestampBytes = new byte[8];
        for (int index = 0; index < 8; index++) {
            // Byte i holds bits 8i to 8i+7, so a timestamp of 0x0102 yields 02 01 followed by six
            // zero bytes.
            timestampBytes[index] = (byte) (timestamp >> (index * 8));
        }
        byte[] batchNonce = new byte[2];
        RandomSource.get().nextBytes(batchNonce);
        // batchLength, recordLength and data are read only after prepare() returns.
        segment.prepare();
        byte batchLen = segment.batchLength;
        byte recordLen = segment.recordLength;
        byte[] packet = segment.data.clone();
        // Low byte first: an address of 0x1234 becomes {0x34, 0x12}.
        byte[] destinationAddr = {(byte) address, (byte) (address >> 8)};
        byte[] originalSn = new byte[2];
        RandomSource.get().nextBytes(originalSn);
        byte originalLen = 0;
        byte[] optionBytes = new byte[0];
        byte[] destAddrFull = optionBytes.clone();
        byte[] extraBytes = new byte[4];
        RandomSource.get().nextBytes(extraBytes);
        byte[][] allPacketParts = {initialByte, new byte[]{keyId, version}, timestampBytes, batchNonce, new byte[]{batchLen}, new byte[]{recordLen}, packet, destinationAddr, originalSn, new byte[]{originalLen}, destAddrFull, extraBytes};
        int combinedLength = 0;
        // The first pass sums the part lengths so the result is allocated once.
        for (int ix = 0; ix < 12; ix++) {
            combinedLength += allPacketParts[ix].length;
        }
        // Concatenate all parts in order into one array.
        byte[] combinedPacket = null;
        int currentIndex = 0;
        for (int ix = 0; ix < 12; ix++) {
            byte[] part = allPacketParts[ix];
            if (combinedPacket == null) {
                // Arrays.copyOf copies the first part and pads it with zeros to the full length,
                // giving the buffer that the later parts are copied into.
                combinedPacket = Arrays.copyOf(part, combinedLength);
                currentIndex = part.length;
            } else {
                System.arraycopy(part, 0, combinedPacket, currentIndex, part.length);
                currentIndex += part.length;
            }
        }
        return new MultiActionHandler(15, combinedPacket);
    }

    /**
     * Inflates the empty-tab layout without attaching it and returns a kind-16 handler whose
     * target is the root view, which must be a LinearLayout. If the fl_container child is absent,
     * it throws a NullPointerException naming that id's resource.
     */
    public static MultiActionHandler inflateTabEmpty(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.act_diy_tab_empty, (ViewGroup) null, false);
        int containerId = R.id.fl_container;
        FrameLayout frameLayout = (FrameLayout) ViewFinder.findChild(containerId, view);
        if (frameLayout != null) {
            return new MultiActionHandler(16, (LinearLayout) view);
        }
        String str = view.getResources().getResourceName(containerId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Switches the plan tab to the given collection only by posting an event; target is not used.
     */
    @Override
    public void openPlanCollection(PlanCollection planCollection) {
        EventBus.getDefault().post(new TabPlanChangeCollectionEvent(MatterFilterType.COLLECTION, planCollection));
    }

    @Override
    public void openCollectionManager() {
        TabPlanActivity tabPlanActivity = (TabPlanActivity) this.target;
        AppUtils.startActivityFromContext(tabPlanActivity, PlanManageCollectionAct.class, null);
    }

    /**
     * Kind 5 receives the compressed File and records it on the LocalMedia held in the c field of
     * the CompressOrCancelRunnable target. Any other kind treats obj as the failure Throwable,
     * prints it and shows a toast on the UserEditActivity reached through the dispatcher target.
     */
    @Override
    public void accept(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 5:
                File file = (File) obj;
                CompressOrCancelRunnable compressHolder = (CompressOrCancelRunnable) owner;
                ((LocalMedia) compressHolder.c).setCompressed(true);
                String path = file.getPath();
                ((LocalMedia) compressHolder.c).setCompressPath(path);
                CommonUtils.log("Luban\u538b\u7f29\u5730\u5740::" + file.getPath());
                // The size is logged in whole kilobytes by integer division, so 2560 bytes logs as
                // 2k.
                CommonUtils.log("Luban\u538b\u7f29\u540e\u6587\u4ef6\u5927\u5c0f::" + file.length() / 1024L + "k");
                return;
            default:
                ((Throwable) obj).printStackTrace();
                AppUtils.showShortToast((UserEditActivity) ((ActivityCallbackDispatcher) owner).target, "\u5934\u50cf\u538b\u7f29\u5931\u8d25");
                return;
        }
    }

    /**
     * Stopping is delegated to CommonUtils with the LockingAct target.
     */
    @Override
    public void finishLocking() {
        CommonUtils.stopLocking((LockingAct) this.target);
    }

    @Override
    public void onEditRequested() {
        ((LockSettingAct) this.target).binding.editView.performLongClick();
    }

    /**
     * A null collection selects the uncataloged filter with a fixed title; otherwise the
     * collection filter is used and the collection is stored with its name as the title. Both
     * paths set filterType, planCollection and the title before turning on the refresh spinner and
     * calling loadPlans(true).
     */
    @Override
    public void onPlanCollectionChanged(PlanCollection planCollection) {
        PlanAbandonActivity planAbandonActivity = (PlanAbandonActivity) this.target;
        if (planCollection == null) {
            planAbandonActivity.filterType = MatterFilterType.UN_CATALOGED.getValue();
            planAbandonActivity.planCollection = null;
            ((TextView) planAbandonActivity.binding.c).setText("待办箱");
        } else {
            planAbandonActivity.filterType = MatterFilterType.COLLECTION.getValue();
            planAbandonActivity.planCollection = planCollection;
            ((TextView) planAbandonActivity.binding.c).setText(planCollection.getCollectionName());
        }
        ((SwipeRefreshLayout) planAbandonActivity.binding.f).setRefreshing(true);
        planAbandonActivity.loadPlans(true);
    }

    /**
     * Only dereferences the OpenIdProvider target: getClass() throws a NullPointerException when
     * it is null and otherwise has no effect.
     */
    @Override
    public void onEvicted(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    @Override
    public void onShowAll() {
        EventBus.getDefault().post(new TabPlanChangeCollectionEvent(MatterFilterType.ALL, null));
    }

    /**
     * Same body as onEvicted.
     */
    @Override
    public void onAdded(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    /**
     * Stores the chosen minutes on the plan first, then shows the same value with a minute suffix.
     */
    @Override
    public void onValueSelected(int minutes) {
        WidgetAddPlanAct widgetAddPlanAct = (WidgetAddPlanAct) this.target;
        widgetAddPlanAct.plan.setLockMinute(minutes);
        TextHelper.setNumberText(minutes, widgetAddPlanAct.binding.tvLockMinute, "\u5206\u949f");
        // Making it visible reveals the clear control once a value exists.
        widgetAddPlanAct.binding.lockMinuteClear.setVisibility(View.VISIBLE);
    }

    /** The wheel picked a number (kinds 22, 23 and the delay dialog's days). */
    @Override
    public void onNumberSelected(int position, Number item) {
        onNumberChanged(item);
    }

    /**
     * Routes the picked value by kind. Kind 23 only sets the night-mode dialog's hour, with no
     * redraw; 22 sets the start minute and then recomputes the used time; any other kind sets the
     * delay days and refreshes the delay text. intValue truncates, so 2.9 becomes 2.
     */
    public void onNumberChanged(Number number) {
        int intValue = number.intValue();
        Object obj = this.target;
        switch (this.kind) {
            case 23:
                ((NightModeTimeDialog) obj).hour = intValue;
                return;
            case 22:
                TimePickerDialog timePickerDialog = (TimePickerDialog) obj;
                timePickerDialog.startMinute = intValue;
                timePickerDialog.updateUsedTime();
                return;
            default:
                TaskDelayDialog taskDelayDialog = (TaskDelayDialog) obj;
                taskDelayDialog.days = intValue;
                taskDelayDialog.updateDelayText();
                return;
        }
    }

    /**
     * VIP users get the bell applied. Others are sent to the VIP charge screen, the dialog closes
     * and the secondary callback runs, with no setting changed.
     */
    @Override
    public void onBellSelected(LockBell lockBell) {
        boolean isVipActive = AppUtils.isVipActive();
        LockBellDialog lockBellDialog = (LockBellDialog) this.target;
        if (isVipActive) {
            for (int index = 0; index < lockBellDialog.bells.size(); index++) {
                LockBell lockBell2 = lockBellDialog.bells.get(index);
                // Selection is by name equality, so every bell whose name matches the picked one
                // ends up selected and all others are cleared.
                lockBell2.setSelected(lockBell2.getName().equals(lockBell.getName()));
            }
            MixedListAdapter mixedListAdapter = lockBellDialog.bellAdapter;
            // The adapter is handed the same list instance and told that everything changed.
            mixedListAdapter.items = lockBellDialog.bells;
            mixedListAdapter.notifyDataSetChanged();
            // All three settings are written before onPrimary, so the listener reads the new
            // bell.
            AppUtils.putSettingValue("LOCK_FINISHED_BELL_NAME", lockBell.getName());
            AppUtils.putSettingValue("LOCK_FINISHED_BELL_SECOND", lockBell.getSecond());
            AppUtils.putSettingValue("LOCK_FINISHED_BELL_RES_ID", lockBell.getResID());
            lockBellDialog.vipListener.onPrimary();
            return;
        }
        lockBellDialog.openVipCharge();
        lockBellDialog.dismiss();
        lockBellDialog.vipListener.onSecondary();
    }

    /**
     * Formats the remaining millis as zero-padded mm:ss and updates the ring. millis / 1000 is
     * integer division, so fractions of a second are dropped: 125500 gives 125 seconds, 2 minutes
     * and a remainder of 5, shown as 02:05. Minutes above 99 print in full.
     */
    @Override
    public void onTimeTick(long millis) {
        float seconds = millis / 1000L;
        int minutes = (int) Math.floor(seconds / 60.0f);
        String minuteText = String.valueOf(minutes);
        if (minutes < 10) {
            minuteText = TextHelper.concat("0", minuteText);
        }
        int remainder = (int) (seconds - minutes * 60);
        String secondText = String.valueOf(remainder);
        if (remainder < 10) {
            secondText = TextHelper.concat("0", secondText);
        }
        String str = TextHelper.join(minuteText, ":", secondText);
        LockingAct lockingAct = (LockingAct) this.target;
        lockingAct.binding.tvCountdown.setText(str);
        ((RingItem) lockingAct.ringDataList.get(0)).progress = (int) ((double) millis / 10000 * 100.0d);
        lockingAct.binding.ringProgress.setData(lockingAct.ringDataList, 0);
    }

    /**
     * Keeps only values 0 to 6 inclusive, keyed by the current time in milliseconds, so a second
     * value in the same millisecond replaces the first. It needs the LinkedHashMap target that the
     * no-argument constructor creates, which keeps insertion order.
     */
    public void recordValue(int value) {
        if (value >= 0 && value <= 6) {
            ((LinkedHashMap) this.target).put(System.currentTimeMillis(), value);
        }
    }

    /**
     * Kind 6 reloads the room users. For a logged-in user it also asks the server which room the
     * user is in and hands the reply to RoomDetailCallback; a logged-out user instead gets a
     * RoomJoinEvent(false) and no request. Other kinds reload the transfer screen's users.
     */
    @Override
    public void onRefresh() {
        switch (this.kind) {
            case 6:
                int defaultValue = RoomDetailAct.defaultValue;
                RoomDetailAct roomDetailAct = (RoomDetailAct) this.target;
                roomDetailAct.loadRoomUsers();
                if (!AppUtils.isUserLoggedIn()) {
                    EventBus.getDefault().post(new RoomJoinEvent(false));
                    return;
                }
                RoomApi roomApi = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                RoomJoin roomJoin = new RoomJoin();
                // The request carries only the user id, and the same RoomJoin object is both
                // signed and wrapped as the body.
                roomJoin.setUserID(AppUtils.getUserId());
                RequestMsg requestMsg = new RequestMsg();
                requestMsg.setData(roomJoin);
                roomApi.findRoomByUserId(CommonUtils.signData(roomJoin), requestMsg).enqueue(new RoomDetailCallback(roomDetailAct));
                return;
            default:
                int noFlag = RoomUserTransferAct.NO_FLAG;
                ((RoomUserTransferAct) this.target).loadUsers();
                return;
        }
    }

    @Override
    public void onSwitchChanged(boolean checked) {
        Object obj = this.target;
        // Kind 3 saves the Roman-prefix setting before posting refresh events; other kinds save
        // under the WidgetLineSettingActivity's own key.
        switch (this.kind) {
            case 3:
                AppUtils.putSettingValue("PLAN_PRIORITY_SHOW_ROMAN_PREFIX", checked);
                int modeDefault = PlanPrioritySettingsAct.MODE_DEFAULT;
                ((PlanPrioritySettingsAct) obj).postRefreshEvents();
                return;
            default:
                AppUtils.putSettingValue(((WidgetLineSettingActivity) obj).justEnterHomeKey, checked);
                return;
        }
    }

    @Override
    public void postUnCatalogedEvent() {
        EventBus.getDefault().post(new TabPlanChangeCollectionEvent(MatterFilterType.UN_CATALOGED, null));
    }

    @Override
    public void onRemoved(Key key) {
        ((OpenIdProvider) this.target).getClass();
    }

    /**
     * Adding a collection requires login; otherwise the quick-login dialog is shown instead of the
     * screen.
     */
    @Override
    public void openAddCollection() {
        boolean isUserLoggedIn = AppUtils.isUserLoggedIn();
        TabPlanActivity tabPlanActivity = (TabPlanActivity) this.target;
        if (isUserLoggedIn) {
            AppUtils.startActivityFromContext(tabPlanActivity, PlanAddCollectionAct.class, null);
        } else {
            new LoginQuickDialog(tabPlanActivity).show();
        }
    }

    /**
     * Same login gate as openAddCollection, leading to the user edit screen.
     */
    @Override
    public void openUserEdit() {
        boolean isUserLoggedIn = AppUtils.isUserLoggedIn();
        TabPlanActivity tabPlanActivity = (TabPlanActivity) this.target;
        if (isUserLoggedIn) {
            AppUtils.startActivityFromContext(tabPlanActivity, UserEditActivity.class, null);
        } else {
            new LoginQuickDialog(tabPlanActivity).show();
        }
    }

    @Override
    public void showLoginDialog() {
        new LoginQuickDialog((TabPlanActivity) this.target).show();
    }

    /**
     * Kind 13 saves the picked task for one widget under a key suffixed with its widget id. Other
     * kinds forward the task to the TaskSelectDialog's callback and close the dialog unless
     * showClose is set.
     */
    @Override
    public void onTaskSelected(Task task) {
        switch (this.kind) {
            case 13:
                WidgetTaskOneMonthSetAct widgetTaskOneMonthSetAct = (WidgetTaskOneMonthSetAct) this.target;
                // A null task clears the choice: the label is reset and -1 is stored for this
                // widget.
                if (task == null) {
                    ((TextView) widgetTaskOneMonthSetAct.binding.third).setText("选择项目");
                    AppUtils.putSettingValue("TASK_ONE_MONTH_ID_" + widgetTaskOneMonthSetAct.mWidgetId, -1);
                    return;
                }
                // A task created offline may only be known by its local id.
                if (task.getId() == null && task.getLocalID() != null) {
                    widgetTaskOneMonthSetAct.getClass();
                    // Looks up the stored copy by local id; if it is found, it replaces the passed
                    // task and may bring a server id.
                    Task taskByLocalID = AppDatabase.getInstance(widgetTaskOneMonthSetAct).taskDao().findTaskByLocalID(task.getLocalID());
                    if (taskByLocalID != null) {
                        task = taskByLocalID;
                    }
                }
                // Without a server id nothing is saved, the label keeps its previous text, and the
                // user is told to wait for sync.
                if (task.getId() == null) {
                    widgetTaskOneMonthSetAct.getClass();
                    AppUtils.showLongToast(widgetTaskOneMonthSetAct, "刚新建的项目还没同步到服务器，请等一会重新选择。\n如果还不行，请返回到【项目】页面下拉刷新下");
                    return;
                }
                ((TextView) widgetTaskOneMonthSetAct.binding.third).setText(task.getTitle());
                AppUtils.putSettingValue("TASK_ONE_MONTH_ID_" + widgetTaskOneMonthSetAct.mWidgetId, task.getId());
                return;
            default:
                TaskSelectDialog taskSelectDialog = (TaskSelectDialog) this.target;
                // The callback always runs before any dismissal.
                taskSelectDialog.callback.onTaskSelected(task);
                if (!taskSelectDialog.showClose) {
                    taskSelectDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public void showToday() {
        EventBus.getDefault().post(new TabPlanChangeCollectionEvent(MatterFilterType.TODAY, null));
    }

    /**
     * Sets the lock minutes and refreshes the label, then moves the seek bar to the same value
     * read back from the field.
     */
    @Override
    public void onMinutesSelected(int minutes) {
        LockSettingAct lockSettingAct = (LockSettingAct) this.target;
        lockSettingAct.lockMinute = minutes;
        lockSettingAct.updateTimeText();
        ((IndicatorSeekBar) lockSettingAct.binding.seekBar).setProgress(lockSettingAct.lockMinute);
    }

    /**
     * Keeps only the second group as target; kind comes from the caller.
     */
    public MultiActionHandler(ViewGroup viewGroup, ViewGroup viewGroup2, int kind) {
        this.kind = kind;
        this.target = viewGroup2;
    }

    /**
     * Kind 29 with a new empty LinkedHashMap, the map that recordValue writes into.
     */
    public MultiActionHandler() {
        this.kind = 29;
        this.target = new LinkedHashMap<>();
    }

    /**
     * Kind is fixed at 19 and the EditText becomes the target; the other views are not stored.
     */
    public MultiActionHandler(LinearLayout linearLayout, EditText editText, TextView textView, TextView textView2, TextView textView3, TextView textView4) {
        this.kind = 19;
        this.target = editText;
    }
}
