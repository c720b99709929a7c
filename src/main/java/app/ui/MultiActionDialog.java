/*
 * One dialog class covers several unrelated prompts, picked by the int mode fixed at construction.
 * onClick branches on mode and casts the public data field to the payload that mode expects. Three
 * constructors set mode 7, 5 or 6 themselves, inflate a layout and check that its required
 * children exist. They also wire click listeners to this and fill data. The (Context, theme, mode)
 * constructor leaves data and content to the caller. show() centres the window at 90% of the
 * screen width in every mode.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.activity.PlanBatchEditAct;
import com.zz.studyroom.activity.VipChargeActivity;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.service.LockingService;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.DialogDismissListener;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;
import java.util.Date;

public final class MultiActionDialog extends Dialog implements View.OnClickListener {

    /**
     * 0 pauses a locking session, 1 and 4 call StudyRoomHelper.onDialogConfirmed, 2 and 3 replay
     * payment clicks on VipChargeActivity, 5 picks a date for a batch of plans and 6 shows tips
     * with an optional photo. Any other value takes the listener branch.
     */
    public final int mode;
    /**
     * Payload whose type depends on mode: a locking.LockingHolder for 0,
     * app.handlers.MultiActionHandler for 2, app.callback.ActivityCallbackDispatcher for 3, an
     * ObjectPair for 5, an image path String for 6 and a ConfirmListener for 7. A payload of
     * another type makes the cast in onClick throw ClassCastException.
     */
    public Object data;

    /**
     * Sets only the mode: data stays null and no content view is set. For modes 0, 2 and 3, the
     * caller must assign data before the confirm button is clicked.
     */
    public MultiActionDialog(Context context, int theme, int mode) {
        super(context, theme);
        this.mode = mode;
    }

    @Override
    public final void onClick(View v) {
        // Holds the date choice in mode 5: 0 means today, 1 tomorrow and 2 another date.
        int i = 0;
        switch (this.mode) {
            case 0:
                int id = v.getId();
                if (id == R.id.btn_confirm) {
                    LockingService lockingService = ((locking.LockingHolder) this.data).service;
                    // Pausing stops the countdown and records the pause moment as epoch millis in
                    // pauseList. It then shows the resume control and stores the paused flag and
                    // paused millis in preferences.
                    lockingService.countdownTimer.pause();
                    lockingService.pauseList.add(Long.valueOf(new Date().getTime()));
                    lockingService.viewBinding.tvResume.setVisibility(View.VISIBLE);
                    StudyRoomHelper.savePreference("IS_LOCKING_PAUSED", Boolean.TRUE);
                    StudyRoomHelper.savePreference("LOCK_PAUSED_MILLIS", lockingService.pausedMillis);
                    // Both time lists are copied into the record before Gson serialises it, so the
                    // stored JSON already holds the new pause timestamp.
                    lockingService.currentRecord.setPauseArray(lockingService.pauseList.toString());
                    lockingService.currentRecord.setStartArray(lockingService.startList.toString());
                    StudyRoomHelper.savePreference("IS_LOCKING_RECORD_TEMP", new Gson().toJson(lockingService.currentRecord));
                    dismiss();
                    return;
                } else if (id == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
            case 1:
                int id2 = v.getId();
                if (id2 == R.id.btn_confirm) {
                    StudyRoomHelper.onDialogConfirmed();
                    dismiss();
                    return;
                } else if (id2 == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
            case 2:
                int id3 = v.getId();
                if (id3 == R.id.btn_confirm) {
                    VipChargeActivity vipChargeActivity = (VipChargeActivity) ((app.handlers.MultiActionHandler) this.data).target;
                    // The confirm button forwards to whichever payment row isAliPay selects by
                    // calling performClick on it.
                    if (vipChargeActivity.isAliPay) {
                        vipChargeActivity.binding.tvAliPay.performClick();
                    } else {
                        vipChargeActivity.binding.tvWeixinPay.performClick();
                    }
                    dismiss();
                    return;
                } else if (id3 == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
            case 3:
                int id4 = v.getId();
                if (id4 == R.id.btn_confirm) {
                    VipChargeActivity vipChargeActivity2 = (VipChargeActivity) ((app.callback.ActivityCallbackDispatcher) this.data).target;
                    // The forever price row is clicked before the payment row, so its click
                    // handler runs first, within the same call.
                    vipChargeActivity2.binding.llPriceForever.performClick();
                    if (vipChargeActivity2.isAliPay) {
                        vipChargeActivity2.binding.tvAliPay.performClick();
                    } else {
                        vipChargeActivity2.binding.tvWeixinPay.performClick();
                    }
                    dismiss();
                    return;
                } else if (id4 == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
            case 4:
                int id5 = v.getId();
                if (id5 == R.id.btn_confirm) {
                    StudyRoomHelper.onDialogConfirmed();
                    dismiss();
                    return;
                } else if (id5 == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
            case 5:
                int id6 = v.getId();
                // Today leaves i at 0, tomorrow sets 1 and other date sets 2. Any other id, such
                // as the cancel text, only dismisses.
                if (id6 != R.id.tv_today) {
                    if (id6 == R.id.tv_tomorrow) {
                        i = 1;
                    } else if (id6 == R.id.tv_other_date) {
                        i = 2;
                    } else {
                        dismiss();
                        return;
                    }
                }
                // The dialog closes before any work starts. With null data the choice is dropped
                // after dismissing.
                dismiss();
                app.handlers.ObjectPair objectPair = (app.handlers.ObjectPair) this.data;
                if (objectPair != null) {
                    PlanBatchEditAct planBatchEditAct = (PlanBatchEditAct) objectPair.first;
                    ArrayList list = (ArrayList) objectPair.second;
                    if (i == 0) {
                        // Today and tomorrow both go through confirmLargeOperation with the
                        // selected list and an ItemUpdateRunnable carrying the target date and the
                        // code 3.
                        planBatchEditAct.confirmLargeOperation(list, "修改日期", new androidx.emoji2.text.ItemUpdateRunnable(planBatchEditAct, CustomDate.today(), list, 3));
                        return;
                    } else if (i == 1) {
                        // Tomorrow is the current time plus 86,400,000 ms (24 × 60 × 60 × 1000),
                        // formatted by CustomDate.formatDate.
                        planBatchEditAct.confirmLargeOperation(list, "修改日期", new androidx.emoji2.text.ItemUpdateRunnable(planBatchEditAct, CustomDate.formatDate(new Date(System.currentTimeMillis() + 86400000L)), list, 3));
                        return;
                    } else {
                        // Another date opens a SelectDateDialog seeded with the current date. Its
                        // DialogDismissListener receives the activity, that dialog and the list,
                        // so the date is applied when the picker closes.
                        SelectDateDialog selectDateDialog = new SelectDateDialog(planBatchEditAct, R.style.AppBottomSheetDialogTheme, CommonUtils.getCurrentDate());
                        selectDateDialog.setOnDismissListener(new DialogDismissListener(planBatchEditAct, selectDateDialog, list));
                        selectDateDialog.show();
                        return;
                    }
                } else {
                    return;
                }
            case 6:
                int id7 = v.getId();
                if (id7 == R.id.iv_close) {
                    dismiss();
                    return;
                } else if (id7 == R.id.sv_photo) {
                    ArrayList<String> arrayList = new ArrayList<>();
                    // The viewer receives a one-entry list holding the stored path, with position
                    // 0 selecting that entry.
                    arrayList.add((String) this.data);
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 0);
                    bundle.putStringArrayList("imgList", arrayList);
                    StudyRoomHelper.startActivityFromContext(getContext(), PhotoViewActivity.class, bundle);
                    return;
                } else {
                    return;
                }
            default:
                int id8 = v.getId();
                // Mode 7, built by the ConfirmListener constructor.
                if (id8 == R.id.btn_confirm) {
                    ((dialog.ConfirmListener) this.data).onConfirm();
                    // onConfirm runs before dismiss, so the listener runs while the dialog is
                    // still showing.
                    dismiss();
                    return;
                } else if (id8 == R.id.btn_dismiss) {
                    dismiss();
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public final void show() {
        // Attributes are changed after super.show(). The width is 90% of the screen, so 1080 px
        // gives 972 px; the height wraps its content and 5 px of side padding is added. Only the
        // mode 5 branch checks getWindow() for null.
        switch (this.mode) {
            case 5:
                super.show();
                if (getWindow() != null) {
                    WindowManager.LayoutParams attributes = getWindow().getAttributes();
                    attributes.gravity = Gravity.CENTER;
                    attributes.width = (int) (((double) CommonUtils.getScreenWidth(getContext())) * 0.9d);
                    attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    getWindow().getDecorView().setPadding(5, 0, 5, 0);
                    getWindow().setAttributes(attributes);
                }
                return;
            default:
                super.show();
                WindowManager.LayoutParams attributes2 = getWindow().getAttributes();
                attributes2.gravity = Gravity.CENTER;
                attributes2.width = (int) (((double) CommonUtils.getScreenWidth(getContext())) * 0.9d);
                attributes2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(5, 0, 5, 0);
                getWindow().setAttributes(attributes2);
        }
    }

    /**
     * Builds mode 7 from the VIP charge layout and stores the listener as data. Four child views
     * must exist, but only the confirm and dismiss buttons get click listeners.
     */
    public MultiActionDialog(Context context, dialog.ConfirmListener refreshListener) {
        super(context, R.style.bgTranslateDialogTheme);
        this.mode = 7;
        this.data = refreshListener;
        View view = getLayoutInflater().inflate(R.layout.dialog_to_vip_charge, null, false);
        // missingId always holds the id being checked, so the exception below names the first view
        // that was not found.
        int missingId = R.id.btn_confirm;
        Button btnConfirm = (Button) ViewFinder.findChild(missingId, view);
        if (btnConfirm != null) {
            missingId = R.id.btn_dismiss;
            Button btnDismiss = (Button) ViewFinder.findChild(missingId, view);
            if (btnDismiss != null) {
                missingId = R.id.ll_select_price;
                if ((LinearLayout) ViewFinder.findChild(missingId, view) != null) {
                    missingId = R.id.ll_title;
                    if ((LinearLayout) ViewFinder.findChild(missingId, view) != null) {
                        setContentView((LinearLayout) view);
                        if (getWindow() != null) {
                            getWindow().setBackgroundDrawableResource(17170445);
                            // From Android O on, windows shown over other apps must use
                            // TYPE_APPLICATION_OVERLAY; earlier versions use TYPE_SYSTEM_ALERT.
                            // Either type needs the overlay permission.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                            } else {
                                getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                            }
                        }
                        setCancelable(true);
                        setCanceledOnTouchOutside(true);
                        btnDismiss.setOnClickListener(this);
                        btnConfirm.setOnClickListener(this);
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name turns the numeric id into a
        // readable one for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds mode 5 for a batch date change. i is the number of selected items shown in the title.
     * All four text views route to onClick, where cancel falls through to a plain dismiss.
     */
    public MultiActionDialog(PlanBatchEditAct planBatchEditAct, int i, app.handlers.ObjectPair objectPair) {
        super(planBatchEditAct, R.style.bgTranslateDialogTheme);
        this.mode = 5;
        this.data = objectPair;
        View view = getLayoutInflater().inflate(R.layout.dialog_plan_batch_date_operation, null, false);
        int missingId = R.id.tv_cancel;
        TextView tvCancel = (TextView) ViewFinder.findChild(missingId, view);
        if (tvCancel != null) {
            missingId = R.id.tv_other_date;
            TextView tvOtherDate = (TextView) ViewFinder.findChild(missingId, view);
            if (tvOtherDate != null) {
                missingId = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChild(missingId, view);
                if (tvTitle != null) {
                    missingId = R.id.tv_today;
                    TextView tvToday = (TextView) ViewFinder.findChild(missingId, view);
                    if (tvToday != null) {
                        missingId = R.id.tv_tomorrow;
                        TextView tvTomorrow = (TextView) ViewFinder.findChild(missingId, view);
                        if (tvTomorrow != null) {
                            setContentView((LinearLayout) view);
                            if (getWindow() != null) {
                                getWindow().setBackgroundDrawableResource(17170445);
                            }
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                            tvTitle.setText("已选中" + i + "项");
                            tvToday.setOnClickListener(this);
                            tvTomorrow.setOnClickListener(this);
                            tvOtherDate.setOnClickListener(this);
                            tvCancel.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds mode 6: str is the title, str2 the content and str3 an image path. Each blank value
     * hides its view instead of showing empty text.
     */
    public MultiActionDialog(Context context, String str, String str2, String str3) {
        super(context, R.style.bgTranslateDialogTheme);
        this.mode = 6;
        View view = getLayoutInflater().inflate(R.layout.dialog_common_tips, null, false);
        int missingId = R.id.iv_close;
        ImageView ivClose = (ImageView) ViewFinder.findChild(missingId, view);
        if (ivClose != null) {
            missingId = R.id.sv_photo;
            SimpleDraweeView svPhoto = (SimpleDraweeView) ViewFinder.findChild(missingId, view);
            if (svPhoto != null) {
                missingId = R.id.tv_content;
                TextView tvContent = (TextView) ViewFinder.findChild(missingId, view);
                if (tvContent != null) {
                    missingId = R.id.tv_photo_tips;
                    TextView tvPhotoTips = (TextView) ViewFinder.findChild(missingId, view);
                    if (tvPhotoTips != null) {
                        missingId = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewFinder.findChild(missingId, view);
                        if (tvTitle != null) {
                            setContentView((LinearLayout) view);
                            setCancelable(true);
                            setCanceledOnTouchOutside(true);
                            // Stored even when blank, since the photo click reads it back as the
                            // viewer's only image.
                            this.data = str3;
                            if (StudyRoomHelper.isNonBlankString(str)) {
                                tvTitle.setText(str);
                            } else {
                                tvTitle.setVisibility(View.GONE);
                            }
                            if (StudyRoomHelper.isNonBlankString(str2)) {
                                tvContent.setText(str2);
                            } else {
                                tvContent.setVisibility(View.GONE);
                            }
                            if (StudyRoomHelper.isNonBlankString(str3)) {
                                // A path ending in "gif" loads through a Fresco controller with
                                // auto-play animations. Any other path is set directly as the
                                // image URI and is the only case made clickable.
                                if (str3.endsWith("gif")) {
                                    Uri parse = Uri.parse(ImageUtils.getFullImageUrl(str3));
                                    com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder singleton = com.facebook.drawee.backends.pipeline.Fresco.newDraweeControllerBuilder();
                                    singleton.setUri(parse);
                                    singleton.setAutoPlayAnimations(true);
                                    svPhoto.setController(singleton.build());
                                } else {
                                    svPhoto.setImageURI(ImageUtils.getFullImageUrl(str3));
                                    svPhoto.setOnClickListener(this);
                                }
                            } else {
                                // With no image, both the photo and its tip line are hidden.
                                tvPhotoTips.setVisibility(View.GONE);
                                svPhoto.setVisibility(View.GONE);
                            }
                            ivClose.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
