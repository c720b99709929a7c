/*
 * Shows the plan chosen as the countdown on this settings page and lets the user pick another.
 * onCreateView inflates the layout and wraps its root, row and label in an ImageCompressor held in
 * binding. It then restores the saved choice from the "LOCK_FLIP_COUNTDOWN_DAY" preference by
 * loading that Matter and passing it to showMatterCountdown. Tapping the row opens a bottom-sheet
 * DateRangeDialog filled with undone plans from the database, and the dialog is given a
 * MatterSelectListener built with this fragment. The fragment stays registered on the default
 * EventBus from onCreate until onDestroy.
 */
package com.zz.studyroom.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.MatterAdapter;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.fenvevex.event.LockBgCollectMoreEvent;
import com.zz.studyroom.utils.StudyRoomHelper;
import app.callback.ActionDispatcher;
import app.listener.MatterSelectListener;
import app.ui.DateRangeDialog;
import app.widget.SortComparator;
import imagecompress.ImageCompressor;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.zz.studyroom.base.BaseFragment;
import views.ViewFinder;

public class CountdownFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Set only once onCreateView has found every required view. showMatterCountdown writes through
     * its holder, so it must not run before then.
     */
    public ImageCompressor binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent. The root is later handed back from binding.data.
        View view = getLayoutInflater().inflate(R.layout.frag_lock_bg_flip_settings, null, false);
        int id = R.id.ll_set_countdown_day;
        LinearLayout llSetCountdownDay = (LinearLayout) ViewFinder.findView(id, view);
        // A missing view fails at once with an exception naming the resource, instead of a null
        // surfacing later. The label lookup below follows the same pattern.
        if (llSetCountdownDay == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        id = R.id.tv_countdown_day;
        TextView tvCountdownDay = (TextView) ViewFinder.findView(id, view);
        if (tvCountdownDay != null) {
            ImageCompressor binding = new ImageCompressor((LinearLayout) view, llSetCountdownDay, tvCountdownDay);
            this.binding = binding;
            llSetCountdownDay.setOnClickListener(this);
            // 0 is the default when nothing was chosen, so only positive IDs trigger a lookup. For
            // example, a stored 12 loads Matter 12 and shows it, while a null result leaves the
            // label as inflated.
            int selId = StudyRoomHelper.getPrefInt("LOCK_FLIP_COUNTDOWN_DAY", 0);
            if (selId > 0) {
                Matter matter = AppDatabase.getInstance(getContext()).matterDao().findMatterByID(selId);
                if (matter != null) {
                    showMatterCountdown(matter);
                }
            }
            // Returns the same root that was inflated, read back from the binding.
            return (LinearLayout) this.binding.data;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onClick(View view) {
        // Only the countdown row is handled; any other ID does nothing.
        int id = view.getId();
        if (id == R.id.ll_set_countdown_day) {
            // 选择倒数日计划
            Context context = getContext();
            int theme = R.style.AppBottomSheetDialogTheme;
            MatterSelectListener listener = new MatterSelectListener(15, this);
            DateRangeDialog datePickerDialog = new DateRangeDialog(context, theme);
            // Starts empty because the adapter below is built around this list before the database
            // query runs.
            datePickerDialog.matterList = new ArrayList<>();
            View dialogView = datePickerDialog.getLayoutInflater().inflate(R.layout.dialog_matter_select, null, false);
            int viewId = R.id.ll_to_add_matter;
            LinearLayout llToAddMatter = (LinearLayout) ViewFinder.findView(viewId, dialogView);
            if (llToAddMatter != null) {
                viewId = R.id.rv_main;
                RecyclerView rvMain = (RecyclerView) ViewFinder.findView(viewId, dialogView);
                if (rvMain != null) {
                    viewId = R.id.tv_delete_matter;
                    TextView tvDeleteMatter = (TextView) ViewFinder.findView(viewId, dialogView);
                    if (tvDeleteMatter != null) {
                        datePickerDialog.setContentView((LinearLayout) dialogView);
                        MatterDao matterDao = AppDatabase.getInstance(datePickerDialog.getContext()).matterDao();
                        datePickerDialog.matterDao = matterDao;
                        datePickerDialog.listener = listener;
                        MatterAdapter matterAdapter = new MatterAdapter(datePickerDialog.getContext(), datePickerDialog.matterList);
                        datePickerDialog.adapter = matterAdapter;
                        rvMain.setAdapter(matterAdapter);
                        rvMain.setLayoutManager(new LinearLayoutManager(datePickerDialog.getContext()));
                        MatterAdapter dialogAdapter = (MatterAdapter) datePickerDialog.adapter;
                        dialogAdapter.anchor = 1;
                        dialogAdapter.listener = new ActionDispatcher(25, datePickerDialog);
                        tvDeleteMatter.setOnClickListener(datePickerDialog);
                        llToAddMatter.setOnClickListener(datePickerDialog);
                        // Replaces the placeholder list. The adapter still points at the old empty
                        // list until its matters field is reassigned below, which is why that step
                        // comes after the sort.
                        ArrayList allUnDonePlan = (ArrayList) matterDao.getAllUnDonePlan();
                        datePickerDialog.matterList = allUnDonePlan;
                        try {
                            // A comparator failure is printed and swallowed, so the dialog still
                            // opens, with the plans in query order.
                            Collections.sort(allUnDonePlan, new SortComparator(7));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        MatterAdapter updatedAdapter = (MatterAdapter) datePickerDialog.adapter;
                        updatedAdapter.matters = datePickerDialog.matterList;
                        updatedAdapter.notifyDataSetChanged();
                        // Shown only after the adapter holds the sorted list and has been
                        // notified.
                        datePickerDialog.show();
                        return;
                    }
                }
            }
            // viewId is set before each lookup, so the message names whichever of the three dialog
            // views was missing first.
            throw new NullPointerException("Missing required view with ID: ".concat(dialogView.getResources().getResourceName(viewId)));
        }
    }

    /**
     * Converts the stored date string with CustomDate's parse and format helpers, then shows the
     * title and the date separated by one space. It needs binding, so it can run only after
     * onCreateView.
     */
    public final void showMatterCountdown(Matter matter) {
        String showDate = CustomDate.formatSlash(CustomDate.parseCompact(matter.getDateStr()));
        ((TextView) binding.holder).setText(matter.getTitle() + " " + showDate);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairing this with unregister in onDestroy keeps a single registration for the fragment's
        // lifetime; EventBus rejects registering the same object twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLockRecordEvent(LockBgCollectMoreEvent event) {
    }
}
