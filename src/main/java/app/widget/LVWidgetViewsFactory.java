/*
 * Supplies the rows of a home-screen list widget from MatterDao entries. onCreate and
 * onDataSetChanged both call reloadMatters, which rebuilds the shared matters list. Undone entries
 * come first, sorted with ListOrderComparator. Done entries follow, sorted by latest done time,
 * but only if the list-widget setting for done events is on (default true). getCount and getViewAt
 * read that list. getViewAt turns one entry into a RemoteViews row: title, day count, and colors
 * and text sizes taken from settings, plus a fill-in click intent.
 */
package app.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.zz.studyroom.R;
import com.zz.studyroom.bean.Matter;
import com.zz.studyroom.calendar.CustomDate;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.MatterDao;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.widget.LVWidgetService;

import java.util.ArrayList;
import java.util.Collections;

public final class LVWidgetViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final MatterDao   matterDao;
    /**
     * Replaced on each reload rather than appended to; the order is all undone entries first, then
     * any done ones.
     */
    public       ArrayList   matters;
    public final LVWidgetService service;

    public LVWidgetViewsFactory(LVWidgetService service) {
        this.service = service;
        // Obtained once in the constructor; every reload reuses this DAO.
        this.matterDao = AppDatabase.getInstance(service.getApplicationContext()).matterDao();
    }

    public final void reloadMatters() {
        MatterDao dao = this.matterDao;
        this.matters = (ArrayList) dao.getAllUnDonePlan();
        int id = LVWidgetService.DEFAULT_ID;
        service.getClass();
        // The undone entries are sorted before done ones are appended, so done entries never mix
        // into the undone ordering.
        Collections.sort(this.matters, new androidx.viewpager2.widget.ListOrderComparator(29));
        if (StudyRoomHelper.getBooleanSetting("IS_SHOW_IS_DONE_EVENT_IN_LIST_WIDGET", true)) {
            ArrayList allDonePlan = (ArrayList) dao.getAllDonePlan();
            service.getClass();
            // SortComparator(0) orders by done time, latest first; an entry lacking a done time
            // compares equal to any other.
            Collections.sort(allDonePlan, new SortComparator(0));
            this.matters.addAll(allDonePlan);
        }
    }

    @Override
    public final int getCount() {
        return this.matters.size();
    }

    @Override
    public final long getItemId(int i) {
        // Every id is 0 and hasStableIds reports false, so the host cannot track rows by id.
        return 0L;
    }

    @Override
    public final RemoteViews getLoadingView() {
        // Returning null makes the host use its default loading view.
        return null;
    }

    @Override
    public final RemoteViews getViewAt(int i) {
        Context context;
        RemoteViews views = new RemoteViews((context = this.service).getApplicationContext().getPackageName(),
                R.layout.widget_lv_item);
        // An index past the list returns the bare layout instead of throwing, for example if the
        // list shrank after getCount was read.
        if (i >= this.matters.size()) {
            return views;
        }
        Matter matter = (Matter) this.matters.get(i);
        if (!TextUtils.isEmpty(matter.getTitle())) {
            views.setTextViewText(R.id.tv_title, matter.getTitle());
        } else {
            views.setTextViewText(R.id.tv_title, "");
        }
        int id = LVWidgetService.DEFAULT_ID;
        context.getClass();
        String color = StudyRoomHelper.getStringSetting("WIDGET_MATTER_MIDDLE_TEXT_COLOR", "#2f2f2f");
        color.getClass();
        // Only these four stored color strings change the title color; any other value keeps the
        // layout's own color.
        switch (color) {
            case "#2f2f2f":
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.dark_2f2f2f));
                break;
            case "#666666":
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.gray_666666));
                break;
            case "#999999":
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.gray_999999));
                break;
            case "#ffffff":
                views.setTextColor(R.id.tv_title, context.getResources().getColor(R.color.white));
                break;
        }
        context.getClass();
        float intSetting = StudyRoomHelper.getIntSetting("WIDGET_MATTER_FONT_SCALE", 10);
        // Sizes scale with the stored font setting divided by 10, in unit 2 (sp). At the default
        // 10 the title is 15.6, the day number 18, and the prefix and format 9; at 12 they are
        // 18.72, 21.6 and 10.8.
        float f = (intSetting * 9.0f) / 10.0f;
        views.setTextViewTextSize(R.id.tv_title, 2, (15.6f * intSetting) / 10.0f);
        views.setTextViewTextSize(R.id.tv_day_num, 2, (intSetting * 18.0f) / 10.0f);
        views.setTextViewTextSize(R.id.tv_day_prefix, 2, f);
        views.setTextViewTextSize(R.id.tv_day_format, 2, f);
        CustomDate parseCompact = CustomDate.parseCompact(matter.getDateStr());
        // Today is compared with the entry's compact date string. A negative result sets the
        // prefix text, and the number shown is the absolute value, so -3 shows 3 with the prefix.
        int daysBetween = CustomDate.daysBetween(new CustomDate(), parseCompact);
        if (daysBetween < 0) {
            views.setTextViewText(R.id.tv_day_prefix, "已经");
        } else {
            views.setTextViewText(R.id.tv_day_prefix, "");
        }
        views.setTextViewText(R.id.tv_day_num, "" + Math.abs(daysBetween));
        // The entry's color string goes to Color.parseColor, which throws on a string it cannot
        // parse.
        views.setTextColor(R.id.tv_day_num, Color.parseColor(matter.getColor()));
        views.setTextColor(R.id.tv_day_format, Color.parseColor(matter.getColor()));
        views.setTextColor(R.id.tv_day_prefix, Color.parseColor(matter.getColor()));
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putString("WIDGET_CLICK_TYPE", "TYPE_ITEM");
        intent.putExtras(bundle);
        // The platform merges these extras into the list's pending intent template, so the click
        // handler can tell item clicks apart by WIDGET_CLICK_TYPE.
        views.setOnClickFillInIntent(R.id.layout_item, intent);
        return views;
    }

    @Override
    public final int getViewTypeCount() {
        return 1;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final void onCreate() {
        reloadMatters();
    }

    @Override
    public final void onDataSetChanged() {
        CommonUtils.log("WidgetProviderLV___onDataSetChanged");
        reloadMatters();
    }

    @Override
    public final void onDestroy() {
        // Empties the list in place; a later onCreate or onDataSetChanged fills it again.
        this.matters.clear();
    }
}
