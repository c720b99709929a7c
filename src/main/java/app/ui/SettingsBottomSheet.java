/*
 * One bottom sheet class serves several settings panels, and mode picks which one. Mode 0 chooses
 * the bell type played when a lock finishes. Mode 1 toggles lock background options whose check
 * boxes live in a binding. Mode 2 shows the top package log with copy and close actions. The
 * holder field carries the object for each mode: the bell listener, the background binding, or a
 * MinuteSelectListener wrapping the log views. onClick and onStart cast holder by mode, so the two
 * must agree, or a ClassCastException or NullPointerException follows. The bell constructor fixes
 * mode at 0, and the int constructor builds views only for mode 2.
 */
package app.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseBottomSheetDialog;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TopPackageLog;
import com.zz.studyroom.view.SmoothCheckBox;

import java.util.ArrayList;

import app.viewbinding.ActLockBgSettingBinding;
import app.listeners.MinuteSelectListener;
import me.grantland.widget.AutofitTextView;

public final class SettingsBottomSheet extends BaseBottomSheetDialog implements View.OnClickListener {
    // 0: bell type choice, 1: lock background options, 2: top package log
    public final int mode;
    /**
     * Typed as Object because its class depends on mode, and it is read back only through casts in
     * onClick and onStart.
     */
    public Object holder;

    /**
     * Builds the bell type sheet. Each required view is looked up in turn, and nothing is wired
     * until all seven are found.
     */
    public SettingsBottomSheet(Context context, int themeResId, final BellTypeListener bellTypeListener, boolean transparentWindow) {
        super(context, themeResId);
        mode = 0;
        View root = getLayoutInflater().inflate(R.layout.dialog_lock_bell_ring_typet, null, false);
        // missingId is moved to each id before its lookup, so a null result lets the throw at the
        // end name that exact view.
        int missingId = R.id.iv_music;
        ImageView musicIcon = (ImageView) views.ViewFinder.findRequiredView(missingId, root);
        if (musicIcon != null) {
            missingId = R.id.iv_ring;
            ImageView ringIcon = (ImageView) views.ViewFinder.findRequiredView(missingId, root);
            if (ringIcon != null) {
                missingId = R.id.ll_back;
                // The back row is only checked to exist here. It is looked up again by id when its
                // click listener is attached below.
                if (((LinearLayout) views.ViewFinder.findRequiredView(missingId, root)) != null) {
                    missingId = R.id.ll_music;
                    LinearLayout musicLayout = (LinearLayout) views.ViewFinder.findRequiredView(missingId, root);
                    if (musicLayout != null) {
                        missingId = R.id.ll_ring;
                        LinearLayout ringLayout = (LinearLayout) views.ViewFinder.findRequiredView(missingId, root);
                        if (ringLayout != null) {
                            missingId = R.id.tv_music;
                            TextView musicText = (AutofitTextView) views.ViewFinder.findRequiredView(missingId, root);
                            if (musicText != null) {
                                missingId = R.id.tv_ring;
                                TextView ringText = (AutofitTextView) views.ViewFinder.findRequiredView(missingId, root);
                                if (ringText != null) {
                                    // Stored before any click can arrive, so onClick in mode 0
                                    // always finds the listener.
                                    this.holder = bellTypeListener;
                                    setContentView((LinearLayout) root);
                                    // TYPE_APPLICATION_OVERLAY is required for overlay windows
                                    // from Android O (API 26) on, and older releases use
                                    // TYPE_SYSTEM_ALERT. Both need the draw-over-other-apps
                                    // permission.
                                    if (transparentWindow && getWindow() != null) {
                                        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                            getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                        } else {
                                            getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                        }
                                    }
                                    musicLayout.setOnClickListener(this);
                                    ringLayout.setOnClickListener(this);
                                    root.findViewById(R.id.ll_back).setOnClickListener(this);
                                    Resources resources = getContext().getResources();
                                    // An unset setting counts as "MUSIC". Any other stored value
                                    // shows the ring option as chosen. INVISIBLE
                                    // keeps the hidden icon's space, so the rows do not shift.
                                    if (StudyRoomHelper.getStringSetting("LOCK_FINISHED_BELL_TYPE", "MUSIC").equals("MUSIC")) {
                                        musicIcon.setVisibility(View.VISIBLE);
                                        ringIcon.setVisibility(View.INVISIBLE);
                                        musicText.setTextColor(resources.getColor(R.color.red_d66767));
                                        ringText.setTextColor(resources.getColor(R.color.gray_666666));
                                        // Both branches return, so the throw below runs only after
                                        // a failed lookup.
                                        return;
                                    }
                                    musicIcon.setVisibility(View.INVISIBLE);
                                    ringIcon.setVisibility(View.VISIBLE);
                                    musicText.setTextColor(resources.getColor(R.color.gray_666666));
                                    ringText.setTextColor(resources.getColor(R.color.red_d66767));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a layout without tv_ring ends here with a message carrying that view's
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Builds the sheet for the given mode. Only mode 2 inflates a layout. Every other mode returns
     * with no content view and holder left null.
     */
    public SettingsBottomSheet(Context context, int themeResId, int mode) {
        super(context, themeResId);
        this.mode = mode;
        switch (mode) {
            case 2: {
                View root = getLayoutInflater().inflate(R.layout.dialog_top_package_log, null, false);
                // The same missingId pattern as the bell constructor lets the throw name whichever
                // log view was not found.
                int missingId = R.id.tv_close;
                TextView closeView = (TextView) views.ViewFinder.findRequiredView(missingId, root);
                if (closeView != null) {
                    missingId = R.id.tv_copy;
                    TextView copyView = (TextView) views.ViewFinder.findRequiredView(missingId, root);
                    if (copyView != null) {
                        missingId = R.id.tv_log;
                        TextView logView = (TextView) views.ViewFinder.findRequiredView(missingId, root);
                        if (logView != null) {
                            LinearLayout rootLayout = (LinearLayout) root;
                            // The root and three log views are bundled so onStart can later resize
                            // the root through holder.
                            this.holder = new MinuteSelectListener(rootLayout, closeView, copyView, logView);
                            setContentView(rootLayout);
                            // This window is always turned into a transparent overlay, unlike the
                            // bell sheet, which does so only when asked.
                            if (getWindow() != null) {
                                getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                } else {
                                    getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                }
                            }
                            closeView.setOnClickListener(this);
                            copyView.setOnClickListener(this);
                            ArrayList entries = TopPackageLog.logEntries;
                            synchronized (TopPackageLog.class) {
                                // The shared entry list is copied while holding the TopPackageLog
                                // class lock, so the emptiness check reads a snapshot that other
                                // threads cannot change mid-check.
                                entries = new ArrayList(TopPackageLog.logEntries);
                            }
                            // With no entries, show the placeholder text and hide the copy button.
                            // Copying is offered only when entries exist.
                            if (entries.isEmpty()) {
                                logView.setText("暂无记录");
                                copyView.setVisibility(View.GONE);
                                return;
                            }
                            copyView.setVisibility(View.VISIBLE);
                            // The shown text comes from dumpLog, not from the snapshot, so it
                            // reflects the log at this moment.
                            logView.setText(TopPackageLog.dumpLog());
                            return;
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
            }
            default:
                return;
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // A click on the back row only dismisses the sheet and needs no listener.
                final int id = view.getId();
                if (id == R.id.ll_back) {
                    dismiss();
                    return;
                }
                // The cast assumes the bell constructor ran. An int-built mode 0 sheet has a null
                // holder, but it also has no rows to click.
                BellTypeListener bellTypeListener = (BellTypeListener) this.holder;
                if (id == R.id.ll_music) {
                    // The value is saved before the listener runs, so the listener can read the
                    // new bell type from settings.
                    StudyRoomHelper.putSettingValue("LOCK_FINISHED_BELL_TYPE", "MUSIC");
                    bellTypeListener.onBellTypeChanged();
                    dismiss();
                    return;
                } else if (id == R.id.ll_ring) {
                    StudyRoomHelper.putSettingValue("LOCK_FINISHED_BELL_TYPE", "RING");
                    bellTypeListener.onBellTypeChanged();
                    dismiss();
                    return;
                } else {
                    // Clicks from any other view are ignored.
                    return;
                }
            }
            case 1: {
                int id = view.getId();
                // Mode 1 expects holder to be the lock background binding. Each option row toggles
                // its matching check box, and other views do nothing.
                ActLockBgSettingBinding binding = (ActLockBgSettingBinding) this.holder;
                if (id == R.id.ll_option_merge_same_title) {
                    ((SmoothCheckBox) binding.cbOptionMergeSameTitle).toggle();
                    return;
                } else if (id == R.id.ll_option_merge_little) {
                    ((SmoothCheckBox) binding.cbOptionMergeLittle).toggle();
                    return;
                } else if (id == R.id.ll_option_amplify_little_slice) {
                    ((SmoothCheckBox) binding.cbOptionAmplifyLittleSlice).toggle();
                    return;
                } else if (id != R.id.ll_midnight_mode) {
                    return;
                } else {
                    ((SmoothCheckBox) binding.cbMidnightMode).toggle();
                    return;
                }
            }
            // Reached for mode 2 and any other mode that is not 0 or 1.
            default:
                if (view.getId() == R.id.tv_close) {
                    dismiss();
                    return;
                } else if (view.getId() == R.id.tv_copy) {
                    String dumpLog = TopPackageLog.dumpLog();
                    // The log is read again at click time. A blank dump shows the empty-log toast
                    // instead of copying.
                    if (StudyRoomHelper.isNullOrBlankText(dumpLog)) {
                        StudyRoomHelper.showShortToast(getContext(), "暂无记录");
                        return;
                    }
                    // "clipboard" is the value of Context.CLIPBOARD_SERVICE, and a missing service
                    // returns silently.
                    ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService("clipboard");
                    if (clipboardManager == null) {
                        return;
                    }
                    // The first argument is only the clip's label, and the copied text is the full
                    // dump.
                    clipboardManager.setPrimaryClip(ClipData.newPlainText("topPackageName记录", dumpLog));
                    StudyRoomHelper.showShortToast(getContext(), "已复制");
                    return;
                } else {
                    return;
                }
        }
    }

    @Override
    public void onStart() {
        switch (this.mode) {
            case 0: {
                super.onStart();
                Window window = getWindow();
                if (window != null) {
                    // FLAG_DIM_BEHIND dims the screen behind the sheet to 30%.
                    window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                    window.setDimAmount(0.3f);
                    return;
                }
                return;
            }
            case 2: {
                super.onStart();
                // The height is 90% of the display height, truncated. For example, 2400 px gives
                // 2160.
                final int height = (int) (getContext().getResources().getDisplayMetrics().heightPixels * 0.9f);
                final MinuteSelectListener binding = (MinuteSelectListener) this.holder;
                ((LinearLayout) binding.root).getLayoutParams().height = height;
                ((LinearLayout) binding.root).requestLayout();
                // The sheet container gets the same height as the content. STATE_EXPANDED
                // then opens it fully, where it would otherwise stop at the peek
                // height.
                final View bottomSheet = (FrameLayout) findViewById(com.google.android.material.R.id.design_bottom_sheet);
                // The container lookup is skipped when the view is not found, and then only the
                // content height changes.
                if (bottomSheet != null) {
                    bottomSheet.getLayoutParams().height = height;
                    // The behavior is fetched from the same container whose height was just set.
                    BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    return;
                }
                return;
            }
            default:
                // Modes other than 0 and 2 keep the base behaviour with no dim or resize.
                super.onStart();
                return;
        }
    }
}
