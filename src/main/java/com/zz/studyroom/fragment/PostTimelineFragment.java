/*
 * Shows the user's own posts and replies on a calendar: each day with entries is marked with its
 * count, and the selected day's entries are listed below. Data is read from the local database
 * through PostDao and PostReplyDao, which are obtained in onViewCreated. collectPosts merges posts
 * created in a time window with replies from that window whose parent post is found. Selecting a
 * day redraws the header and day list, a month change redraws the header and month marks, and the
 * arrow and today controls scroll the calendar. The fragment stays on EventBus from onCreate to
 * onDestroy, and every post or reply event reloads the marks and list for the selected day.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.base.BaseFragment;
import app.viewbinding.StudyRoomBinding;
import callbacks.TimelineHost;
import androidx.core.content.ContextCompat;
import views.ViewFinder;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.SharedListAdapter;
import com.zz.studyroom.bean.Post;
import com.zz.studyroom.bean.PostReply;
import com.zz.studyroom.bean.PostSearchResult;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.PostDao;
import com.zz.studyroom.db.PostReplyDao;
import com.fenvevex.event.AddReplyEvent;
import com.fenvevex.event.BaseEvent;
import com.fenvevex.event.PostUpdateEvent;
import com.fenvevex.event.PostRefreshEvent;
import com.fenvevex.event.PostUpdateByNetEvent;
import com.fenvevex.event.ReplyDeleteEvent;
import com.fenvevex.event.ReplyUpdateByNetEvent;
import com.fenvevex.event.ReplyUpdateEvent;
import com.zz.studyroom.utils.TextHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PostTimelineFragment extends BaseFragment implements CalendarView.OnCalendarSelectListener, CalendarView.OnMonthChangeListener, View.OnClickListener {

    /**
     * Set to null in onDestroyView; refreshSelectedDate checks it because events can still arrive
     * after the view is gone and before onDestroy unregisters.
     */
    public StudyRoomBinding binding;
    public SharedListAdapter adapter;
    /**
     * postDao and postReplyDao stay null until onViewCreated; the calendar callbacks and
     * refreshSelectedDate return early while postDao is null.
     */
    public PostDao postDao;
    public PostReplyDao postReplyDao;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.frag_post_time_line, viewGroup, false);
        // Each lookup sets id first, so if a required view is missing the exception below names
        // the first one not found. calendar_layout and nested_scroll_view are only checked, not
        // stored.
        int id = R.id.calendar_layout;
        if ((CalendarLayout) ViewFinder.findChildViewById(id, view) != null) {
            id = R.id.calendar_view;
            CalendarView calendarView = (CalendarView) ViewFinder.findChildViewById(id, view);
            if (calendarView != null) {
                id = R.id.iv_month_last;
                ImageView ivMonthLast = (ImageView) ViewFinder.findChildViewById(id, view);
                if (ivMonthLast != null) {
                    id = R.id.iv_month_next;
                    ImageView ivMonthNext = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (ivMonthNext != null) {
                        id = R.id.nested_scroll_view;
                        if ((NestedScrollView) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.rv_timeline;
                            RecyclerView rvTimeline = (RecyclerView) ViewFinder.findChildViewById(id, view);
                            if (rvTimeline != null) {
                                id = R.id.tv_empty;
                                TextView tvEmpty = (TextView) ViewFinder.findChildViewById(id, view);
                                if (tvEmpty != null) {
                                    id = R.id.tv_month;
                                    TextView tvMonth = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvMonth != null) {
                                        id = R.id.tv_month_summary;
                                        TextView tvMonthSummary = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvMonthSummary != null) {
                                            id = R.id.tv_selected_date;
                                            TextView tvSelectedDate = (TextView) ViewFinder.findChildViewById(id, view);
                                            if (tvSelectedDate != null) {
                                                id = R.id.tv_selected_summary;
                                                TextView tvSelectedSummary = (TextView) ViewFinder.findChildViewById(id, view);
                                                if (tvSelectedSummary != null) {
                                                    id = R.id.tv_today;
                                                    TextView tvToday = (TextView) ViewFinder.findChildViewById(id, view);
                                                    if (tvToday != null) {
                                                        id = R.id.tv_year;
                                                        TextView tvYear = (TextView) ViewFinder.findChildViewById(id, view);
                                                        if (tvYear != null) {
                                                            binding = new StudyRoomBinding((LinearLayout) view, calendarView,
                                                                    ivMonthLast, ivMonthNext, rvTimeline, tvEmpty, tvMonth,
                                                                    tvMonthSummary, tvSelectedDate, tvSelectedSummary, tvToday,
                                                                    tvYear);
                                                            // Listeners are attached here, before onViewCreated
                                                            // sets the DAOs, which is why onCalendarSelect and
                                                            // onMonthChange guard on postDao.
                                                            ivMonthLast.setOnClickListener(this);
                                                            ((ImageView) binding.cardOne).setOnClickListener(this);
                                                            ((TextView) binding.rowFour).setOnClickListener(this);
                                                            ((CalendarView) binding.scrollContainer).setOnCalendarSelectListener(this);
                                                            ((CalendarView) binding.scrollContainer).setOnMonthChangeListener(this);
                                                            // updateDaySummary later replaces the contents of
                                                            // this adapter's items list.
                                                            adapter = new SharedListAdapter(requireContext(), new TimelineHost(6, this));
                                                            ((RecyclerView) binding.cardTwo).setLayoutManager(new LinearLayoutManager(requireContext()));
                                                            ((RecyclerView) binding.cardTwo).setAdapter(adapter);
                                                            return (LinearLayout) binding.headerView;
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
        // Reached only when one of the lookups above returned null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // DAOs are fetched only once the view exists; the first render then uses whatever day the
        // calendar reports as selected.
        AppDatabase appDatabase = AppDatabase.getInstance(requireContext());
        postDao = appDatabase.postDao();
        postReplyDao = appDatabase.postReplyDao();

        com.haibin.calendarview.Calendar calendarDay = ((CalendarView) binding.scrollContainer).getSelectedCalendar();
        updateDateHeader(calendarDay.getYear(), calendarDay.getMonth());
        updateMonthSummary(calendarDay.getYear(), calendarDay.getMonth());
        updateDaySummary(calendarDay);
    }

    @Override
    public void onCalendarSelect(com.haibin.calendarview.Calendar calendarDay, boolean isClick) {
        // A null day, or a call before onViewCreated, is ignored. Selecting a day leaves the month
        // marks alone, because they depend only on the month.
        if (null == calendarDay || null == postDao) return;
        updateDateHeader(calendarDay.getYear(), calendarDay.getMonth());
        updateDaySummary(calendarDay);
    }

    @Override
    public void onMonthChange(int year, int month) {
        // A month change redraws the header and marks but not the day list, which keeps showing
        // the selected day's entries.
        if (null == postDao) return;
        updateDateHeader(year, month);
        updateMonthSummary(year, month);
    }

    /**
     * Writes the year and the two-digit month, e.g. month 3 as 03; Locale.US keeps the digits
     * ASCII whatever the device locale.
     */
    public final void updateDateHeader(int year, int month) {
        ((TextView) binding.rowFive).setText(String.valueOf(year));
        ((TextView) binding.cardFour).setText(String.format(Locale.US, "%02d", month));
    }

    public final void updateMonthSummary(int year, int month) {
        // clear() drops the current time fields, so the start is exactly local midnight on the
        // 1st. The incoming month is 1-based and java.util.Calendar counts months from 0, hence
        // month - 1. Month 12 becomes index 11, and adding one month below rolls the end into
        // January of the next year.
        Calendar calendarStart = Calendar.getInstance();
        calendarStart.clear();
        calendarStart.set(year, month - 1, 1, 0, 0, 0);

        Calendar calendarEnd = (Calendar) calendarStart.clone();
        calendarEnd.add(Calendar.MONTH, 1);

        // The window runs from the month's first midnight to the following month's first midnight.
        long[] timeRange = new long[]{calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis()};
        List<PostSearchResult> resultList = collectPosts(timeRange[0], timeRange[1]);
        ((TextView) binding.rowOne).setText("本月 " + resultList.size() + " 条动态");

        // number of entries per day, keyed by the day's start time
        Map<Long, Integer> map = new HashMap<>();
        // Each entry's create time is cut back to its local midnight so all entries of one day
        // share a key. For example, entries at 09:15 and 21:40 on the same day produce a count of
        // 2 under one key.
        for (PostSearchResult postSearchResult : resultList) {
            long createTime = postSearchResult.getCreateTime();
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTimeInMillis(createTime);
            calendarTime.set(Calendar.HOUR_OF_DAY, 0);
            calendarTime.set(Calendar.MINUTE, 0);
            calendarTime.set(Calendar.SECOND, 0);
            calendarTime.set(Calendar.MILLISECOND, 0);
            long timestamp = calendarTime.getTimeInMillis();
            map.put(timestamp, map.getOrDefault(timestamp, 0) + 1);
        }

        // Turns each day bucket into a calendar mark, converting the month back to the 1-based
        // form the calendar library uses.
        Map<String, com.haibin.calendarview.Calendar> mapDay = new HashMap<>();
        int schemeColor = ContextCompat.getColor(requireContext(), R.color.pink_f09793);
        for (Map.Entry<Long, Integer> entry : map.entrySet()) {
            Calendar calendarTime = Calendar.getInstance();
            calendarTime.setTimeInMillis(entry.getKey());
            com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
            calendarDay.setYear(calendarTime.get(Calendar.YEAR));
            calendarDay.setMonth(calendarTime.get(Calendar.MONTH) + 1);
            calendarDay.setDay(calendarTime.get(Calendar.DAY_OF_MONTH));
            calendarDay.setSchemeColor(schemeColor);
            int count = entry.getValue();
            // Counts above 99 show 99+ (e.g. 150 entries); smaller counts are joined with the 条
            // suffix.
            calendarDay.setScheme(count > 99 ? "99+" : TextHelper.concatIntString(count, "条"));
            // Keyed by the day's toString() value; the complete map for the month is handed to
            // setSchemeDate in one call.
            mapDay.put(calendarDay.toString(), calendarDay);
        }
        ((CalendarView) binding.scrollContainer).setSchemeDate(mapDay);
    }

    /**
     * Lists one day's entries and updates its date and count labels; runs on selection, on first
     * display and after every post or reply event.
     */
    public final void updateDaySummary(com.haibin.calendarview.Calendar calendarDay) {
        int year = calendarDay.getYear();
        int month = calendarDay.getMonth();
        int dayOfMonth = calendarDay.getDay();

        Calendar calendarStart = Calendar.getInstance();
        calendarStart.clear();
        // Same 1-based to 0-based month conversion as updateMonthSummary. Adding one DATE gives
        // the next midnight and crosses month and year ends, e.g. the 31st rolls to the 1st of the
        // next month.
        calendarStart.set(year, month - 1, dayOfMonth, 0, 0, 0);

        Calendar calendarEnd = (Calendar) calendarStart.clone();
        calendarEnd.add(Calendar.DATE, 1);

        long[] timeRange = new long[]{calendarStart.getTimeInMillis(), calendarEnd.getTimeInMillis()};
        List<PostSearchResult> resultList = collectPosts(timeRange[0], timeRange[1]);
        // The adapter's own list is cleared and refilled in place, then the whole list is redrawn.
        adapter.items.clear();
        adapter.items.addAll(resultList);
        adapter.notifyDataSetChanged();

        ((TextView) binding.rowTwo).setText(calendarDay.getMonth() + "月" + calendarDay.getDay() + "日");
        ((TextView) binding.rowThree).setText(resultList.size() + " 条动态");
        // With no entries cardThree is shown and cardTwo hidden; when there are entries it is the
        // reverse.
        boolean isEmpty = resultList.isEmpty();
        ((TextView) binding.cardThree).setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        ((RecyclerView) binding.cardTwo).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    /**
     * Merges posts and replies created between timeStart and timeEnd into one list. Posts go in
     * directly. A reply is kept only when findAllUnDeletedByPostIDs returns its parent post, so a
     * reply whose postID is null or blank, or whose parent is not returned, is left out.
     */
    public final ArrayList<PostSearchResult> collectPosts(long timeStart, long timeEnd) {
        ArrayList<PostSearchResult> resultList = new ArrayList<>();
        List<Post> postList = postDao.findAllCreatedInScope(timeStart, timeEnd);
        for (Post post : postList) {
            resultList.add(PostSearchResult.fromPost(post));
        }

        List<PostReply> replyList = postReplyDao.findAllCreatedInScope(timeStart, timeEnd);
        // A set, so each parent post is queried once even when several replies share it; blank IDs
        // are dropped before the query.
        Set<String> postIDSet = new HashSet<>();
        for (PostReply reply : replyList) {
            String postID = reply.getPostID();
            if (null != postID && !postID.trim().isEmpty()) postIDSet.add(postID);
        }

        Map<String, Post> postCache = new HashMap<>();
        // The parent lookup runs only when at least one reply has a usable post ID.
        if (!postIDSet.isEmpty()) {
            List<Post> postList2 = postDao.findAllUnDeletedByPostIDs(new ArrayList<>(postIDSet));
            for (Post post : postList2) {
                String postID = post.getPostID();
                // Parents are indexed by postID so each reply finds its post with one map lookup.
                if (null != postID) postCache.put(postID, post);
            }
        }

        for (PostReply reply : replyList) {
            Post post = postCache.get(reply.getPostID());
            if (null != post) resultList.add(PostSearchResult.fromReply(reply, post));
        }

        // Posts and replies are sorted together, in descending order of the long that
        // PostSortTimeFunction(0) yields for each entry.
        resultList.sort(Comparator.comparingLong(new PostSortTimeFunction(0)).reversed());
        return resultList;
    }

    @Override
    public void onClick(View view) {
        // These controls only scroll the calendar; nothing is redrawn directly here.
        int id = view.getId();
        if (id == R.id.iv_month_last) {
            ((CalendarView) binding.scrollContainer).scrollToPre();
        } else if (id == R.id.iv_month_next) {
            ((CalendarView) binding.scrollContainer).scrollToNext();
        } else if (id == R.id.tv_today) {
            ((CalendarView) binding.scrollContainer).scrollToCurrent();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life rather than only while its view exists, so
        // events can reach refreshSelectedDate when binding is null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A null binding lets refreshSelectedDate tell that the view is gone.
        binding = null;
    }

    /**
     * Every subscriber runs on the main thread and reloads the selected day's month marks and
     * list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostAdded(BaseEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostUpdated(PostUpdateEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostListRefreshed(PostRefreshEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostUpdatedByNet(PostUpdateByNetEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyAdded(AddReplyEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyUpdated(ReplyUpdateEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyUpdatedByNet(ReplyUpdateByNetEvent event) {
        refreshSelectedDate();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReplyDeleted(ReplyDeleteEvent event) {
        refreshSelectedDate();
    }

    /**
     * Reloads the month marks and the day list for the calendar's currently selected day. Does
     * nothing before onViewCreated or after onDestroyView.
     */
    public final void refreshSelectedDate() {
        if (null == binding || null == postDao) return;
        com.haibin.calendarview.Calendar calendarDay = ((CalendarView) binding.scrollContainer).getSelectedCalendar();
        updateMonthSummary(calendarDay.getYear(), calendarDay.getMonth());
        updateDaySummary(calendarDay);
    }

    /** A timeline row whose post is gone or deleted shows this instead of opening it. */
    public final void showPostNotFound() {
        StudyRoomHelper.showShortToast(requireContext(), "帖子不存在或已删除");
    }
}
