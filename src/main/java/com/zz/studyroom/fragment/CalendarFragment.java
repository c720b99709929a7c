/*
 * Shows a swipeable calendar pager above a list of all stored matters, and keeps both in step with
 * the matter database through EventBus RefreshEvents. onViewCreated wires up the pager, loads and
 * sorts every matter from MatterBeanDao into the adapter, and on the first visit clears the
 * "isFirstInitCalendarTab" setting. On that first visit it also starts a type 0
 * FragmentBackgroundTask, which inserts a default matter and then posts the refresh event handled
 * here. refreshMatterRV either reloads the list and the visible card, or rebuilds the two header
 * texts from the static today date, and both paths then tell the widgets to update.
 */
package com.zz.studyroom.fragment;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.MainActivity;
import com.zz.studyroom.adapter.MultiTypeAdapter;
import com.zz.studyroom.bean.MatterBean;
import com.zz.studyroom.calendar.CalendarCard;
import com.zz.studyroom.calendar.CalendarViewAdapter;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.calendar.NonSlidableViewPager;
import com.zz.studyroom.calendar.RVLinearLayout;
import com.zz.studyroom.db.MatterBeanDao;
import com.fenvevex.event.MatterRefreshType;
import com.fenvevex.event.RefreshEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.calendar.GlobalLayoutHandler;
import app.calendar.PageChangeDispatcher;
import util.DateUtil;
import app.listeners.EditMatterDialog;
import app.widget.WidgetHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.ThreadMode;

public class CalendarFragment extends Fragment implements View.OnClickListener {

    //标题栏
    public TextView selectedDateText;
    public TextView selectedDateInfoText;

    /**
     * Root layout that is given both the matter list and the pager in onViewCreated; its expanded
     * flag decides what the today button does.
     */
    public RVLinearLayout rootLayout;

    public RecyclerView matterRecyclerView;

    public MultiTypeAdapter matterAdapter;

    //当前日期的变量
    public static CustomDate today = new CustomDate();

    public NonSlidableViewPager pager;
    public CalendarViewAdapter calendarAdapter;

    public View rootView;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered from onCreate until the unregister in onDestroy, so refreshMatterRV can be
        // delivered for the whole life of the fragment object.
        EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frag_calendar_tab, container, false);
        return rootView;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Without this the default bus would keep a reference to the destroyed fragment and keep
        // calling refreshMatterRV.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定控件
        ((ImageView) rootView.findViewById(R.id.iv_add_matter)).setOnClickListener(this);
        selectedDateText = (TextView) rootView.findViewById(R.id.tv_selected_date);
        selectedDateInfoText = (TextView) rootView.findViewById(R.id.tv_selected_date_info);
        //初始化界面显示
        pager = (NonSlidableViewPager) rootView.findViewById(R.id.vp_calendar);
        calendarAdapter = new CalendarViewAdapter(getActivity());
        pager.setAdapter(calendarAdapter);
        // The dispatcher is given this fragment, so page changes can reach its fields.
        pager.addOnPageChangeListener(new PageChangeDispatcher(1, this));
        ((ImageView) rootView.findViewById(R.id.iv_today)).setOnClickListener(this);
        pager.setSlidable(true);
        pager.setParentViewpager(MainActivity.pager);
        matterRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_days_matter);

        //数据库查询，加载全部日程
        ArrayList<MatterBean> matterBeans = MatterBeanDao.getInstance(getActivity()).getAllMatterBean();
        // Sorting uses MatterBean's natural ordering; refreshMatterRV sorts the same way, so the
        // order stays the same after a reload.
        Collections.sort(matterBeans);
        //初始化RecyclerView
        matterAdapter = new MultiTypeAdapter(0);
        matterAdapter.activity = getActivity();
        // The adapter holds this very list object; refreshMatterRV later clears and refills it in
        // place rather than assigning a new one.
        matterAdapter.items = matterBeans;
        matterRecyclerView.setAdapter(matterAdapter);
        matterRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rootLayout = (RVLinearLayout) rootView.findViewById(R.id.layout_root);
        rootLayout.setRecyclerView(matterRecyclerView);
        rootLayout.setViewPager(pager);
        // Added to the root layout's view tree, so the handler runs on global layout passes with
        // access to this fragment.
        rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new GlobalLayoutHandler(2, this));
        //第一次进入日程表
        if (StudyRoomHelper.getBooleanSetting("isFirstInitCalendarTab", true)) {
            //这里进行高考的初始化
            StudyRoomHelper.putSettingValue("isFirstInitCalendarTab", false);
            //第一次进入日历自动添加高考日程
            new FragmentBackgroundTask(this, 0).execute();

        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_today:
                // In month view the button only shows a toast; otherwise it moves the pager to
                // item 100, the page this button treats as today.
                if (rootLayout.expanded)
                    Toast.makeText(getActivity(), "月视图下，点击返回今日~", Toast.LENGTH_SHORT).show();
                else
                    pager.setCurrentItem(100);
                break;
            case R.id.iv_add_matter:
                EditMatterDialog editMatterDialog = new EditMatterDialog(getActivity(), null, true);
                editMatterDialog.show();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMatterRV(RefreshEvent event) {
        // The two type checks are separate ifs, and each event type runs only the block that
        // matches it.
        if (event.getType() == MatterRefreshType.refreshMatterRV) {
            //数据库查询，加载全部日程
            ArrayList<MatterBean> matterBeans = MatterBeanDao.getInstance(getActivity()).getAllMatterBean();
            Collections.sort(matterBeans);
            // Cleared and refilled in place because the adapter keeps a reference to this list;
            // notifyDataSetChanged then redraws every row.
            ArrayList adapterItems = matterAdapter.items;
            adapterItems.clear();
            adapterItems.addAll(matterBeans);
            matterAdapter.notifyDataSetChanged();
            //当月点有颜色的点
            int currentItem = pager.getCurrentItem();
            HashMap cardMap = calendarAdapter.cards;
            // The card map only holds pages the adapter has built, so the visible card is
            // refreshed only when it exists; other cards keep their old matters.
            if (cardMap.get(currentItem) != null) {
                CalendarCard card = (CalendarCard) cardMap.get(currentItem);
                card.matters = MatterBeanDao.getInstance(card.getContext()).getAllMatterBean();
                card.invalidate();
            }
            WidgetHelper.notifyAllWidgets(getActivity());
        }
        if (event.getType() == MatterRefreshType.refreshSelectedDateInfoTV || event.getType() == MatterRefreshType.refreshSetDateTV) {
            StringBuilder sb = new StringBuilder();
            // The year is prefixed only when the selected date lies in a year other than the
            // current one; in the current year the text reads like "5月20号".
            if (today.year != DateUtil.getYear())
                sb.append(today.year + "" + "年");
            sb.append(today.month + "月").append(today.day + "号");
            selectedDateText.setText(sb);
            StringBuilder sb1 = new StringBuilder();
            // The default target date goes through toString and is read back by parseCompact, so
            // those two forms must match.
            String setDate = StudyRoomHelper.getStringSetting("setDate", CustomDate.getTargetDate().toString());
            CustomDate setCustomDate = CustomDate.parseCompact(setDate);
            // Worked example: if daysBetween gives -30, the text says 30 days remain until the
            // titled event; a result of 0 or more says that many days have already passed.
            int days = CustomDate.daysBetween(setCustomDate, today);
            String setTitleStr = StudyRoomHelper.getStringSetting("setDateTitle", "高考");
            if (days < 0) {
                sb1.append("距").append(setTitleStr).append("还有").append(Math.abs(days)).append("天");
            } else {
                sb1.append("距").append(setTitleStr).append("已经").append(days).append("天");
            }
            selectedDateInfoText.setText(sb1.toString());
            WidgetHelper.notifyAllWidgets(getActivity());
        }
    }
}
