/*
 * Inflates the plan reminder layout and checks that each of its eighteen required child views is
 * present. If any is absent, it throws an exception that names the first missing one. When all are
 * found, fourteen of them and the FrameLayout root go into a RepeatDialogBinding, and the root
 * becomes the content view. A PlanDao is then taken from AppDatabase, and this activity is set as
 * click listener on the fourteen bound views. The other four views looked up (edit_title,
 * iv_select_collection, tv_date_select, tv_loading) are only checked for presence and are not
 * kept.
 */
package com.zz.studyroom.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.viewbinding.RepeatDialogBinding;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Plan;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PlanDao;

import views.ViewFinder;

/**
 * Extends the platform Activity directly and acts as the single View.OnClickListener for every
 * view it binds.
 */
public class PlanReminderAct extends Activity implements View.OnClickListener {
    /**
     * Assigned once in onCreate, only after every lookup has succeeded, and null until then, so
     * nothing may read it before onCreate returns normally.
     */
    public RepeatDialogBinding binding;

    /**
     * Obtained in onCreate through AppDatabase.getInstance(this) right after the content view is
     * set, and null before that.
     */
    public PlanDao planDao;

    public PlanReminderAct() {
        new Plan();
    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent and attachToRoot false returns the layout's own root view,
        // which is later cast to FrameLayout; a layout whose root is some other type would fail at
        // that cast with a ClassCastException.
        View view = getLayoutInflater().inflate(R.layout.act_plan_reminder, null, false);
        // Every child view is required; the id of the first missing one goes into the exception below
        int id = R.id.edit_title;
        // Each step stores the id it is about to check before the lookup, so a null result drops
        // out of every enclosing if to the throw with that id still set. For example, if iv_remind
        // is missing, id holds R.id.iv_remind and the three views before it were found.
        if ((EditText) ViewFinder.find(id, view) != null) {
            id = R.id.iv_minute;
            ImageView ivMinute = (ImageView) ViewFinder.find(id, view);
            if (ivMinute != null) {
                id = R.id.iv_minute_delete;
                ImageView ivMinuteDelete = (ImageView) ViewFinder.find(id, view);
                if (ivMinuteDelete != null) {
                    id = R.id.iv_remind;
                    ImageView ivRemind = (ImageView) ViewFinder.find(id, view);
                    if (ivRemind != null) {
                        id = R.id.iv_select_collection;
                        if ((ImageView) ViewFinder.find(id, view) != null) {
                            id = R.id.iv_time;
                            ImageView ivTime = (ImageView) ViewFinder.find(id, view);
                            if (ivTime != null) {
                                id = R.id.iv_time_delete;
                                ImageView ivTimeDelete = (ImageView) ViewFinder.find(id, view);
                                if (ivTimeDelete != null) {
                                    id = R.id.ll_date_select;
                                    LinearLayout llDateSelect = (LinearLayout) ViewFinder.find(id, view);
                                    if (llDateSelect != null) {
                                        id = R.id.tv_date_select;
                                        if ((TextView) ViewFinder.find(id, view) != null) {
                                            id = R.id.tv_date_today;
                                            TextView tvDateToday = (TextView) ViewFinder.find(id, view);
                                            if (tvDateToday != null) {
                                                id = R.id.tv_date_tomorrow;
                                                TextView tvDateTomorrow = (TextView) ViewFinder.find(id, view);
                                                if (tvDateTomorrow != null) {
                                                    id = R.id.tv_date_without;
                                                    TextView tvDateWithout = (TextView) ViewFinder.find(id, view);
                                                    if (tvDateWithout != null) {
                                                        id = R.id.tv_loading;
                                                        if ((TextView) ViewFinder.find(id, view) != null) {
                                                            id = R.id.tv_minute;
                                                            TextView tvMinute = (TextView) ViewFinder.find(id, view);
                                                            if (tvMinute != null) {
                                                                id = R.id.tv_remind;
                                                                TextView tvRemind = (TextView) ViewFinder.find(id, view);
                                                                if (tvRemind != null) {
                                                                    id = R.id.tv_save;
                                                                    TextView tvSave = (TextView) ViewFinder.find(id, view);
                                                                    if (tvSave != null) {
                                                                        id = R.id.tv_select_collection;
                                                                        TextView tvSelectCollection = (TextView) ViewFinder.find(id,
                                                                                view);
                                                                        if (tvSelectCollection != null) {
                                                                            id = R.id.tv_time;
                                                                            TextView tvTime = (TextView) ViewFinder.find(id, view);
                                                                            if (tvTime != null) {
                                                                                // Reached only after all eighteen lookups returned
                                                                                // non-null; the binding gets the root followed by
                                                                                // fourteen views in the order its constructor takes
                                                                                // them.
                                                                                FrameLayout root = (FrameLayout) view;
                                                                                binding = new RepeatDialogBinding(root, ivMinute,
                                                                                        ivMinuteDelete, ivRemind, ivTime, ivTimeDelete,
                                                                                        llDateSelect, tvDateToday, tvDateTomorrow,
                                                                                        tvDateWithout, tvMinute, tvRemind, tvSave,
                                                                                        tvSelectCollection, tvTime);
                                                                                // The already inflated root is used as the content
                                                                                // view, so the views held by binding are the ones on
                                                                                // screen.
                                                                                setContentView(root);

                                                                                // Fetched after setContentView, so the activity has
                                                                                // a window and a context before the database is
                                                                                // opened through it.
                                                                                planDao = AppDatabase.getInstance(this).planDao();

                                                                                ((ImageView) binding.switchView).setOnClickListener(this);
                                                                                ((TextView) binding.tipsText).setOnClickListener(this);
                                                                                ((ImageView) binding.controlView).setOnClickListener(this);
                                                                                ((ImageView) binding.actionView).setOnClickListener(this);
                                                                                // Every bound view, whatever type it is cast to,
                                                                                // gets this activity as listener, so onClick is the
                                                                                // one entry point for taps on all fourteen and can
                                                                                // only tell them apart by view id.
                                                                                binding.infoText.setOnClickListener(this);
                                                                                ((ImageView) binding.optionView).setOnClickListener(this);
                                                                                ((ImageView) binding.toggleView).setOnClickListener(this);
                                                                                ((TextView) binding.valueText).setOnClickListener(this);
                                                                                binding.labelText.setOnClickListener(this);
                                                                                binding.hintText.setOnClickListener(this);
                                                                                binding.titleText.setOnClickListener(this);
                                                                                ((LinearLayout) binding.rowLayout).setOnClickListener(this);
                                                                                ((TextView) binding.choiceView).setOnClickListener(this);
                                                                                ((TextView) binding.stateView).setOnClickListener(this);
                                                                                // The normal exit; returning here is the only way
                                                                                // out of onCreate that skips the exception below.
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
        }
        // getResourceName turns the stored id into its full package:type/entry form, so the
        // message names the layout entry that is absent rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
