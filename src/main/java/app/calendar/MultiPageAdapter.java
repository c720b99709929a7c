/*
 * Serves pages for several kinds of ViewPager from one PagerAdapter, with kind choosing how data
 * is cast and read. The pager calls getCount for the page total and instantiateItem to build and
 * attach a page. It calls isViewFromObject to match a page, getItemPosition when data changes, and
 * destroyItem to detach a page. Every branch hands back a view as the page object. The banner,
 * month, week, year and two photo branches read counts and content from their host object, and the
 * remaining branch serves views held in a list.
 */
package app.calendar;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.haibin.calendarview.BaseMonthView;
import com.haibin.calendarview.BaseView;
import com.haibin.calendarview.BaseWeekView;
import com.haibin.calendarview.DefaultMonthView;
import com.haibin.calendarview.DefaultWeekView;
import com.haibin.calendarview.MonthViewPager;
import com.haibin.calendarview.WeekViewPager;
import com.haibin.calendarview.YearRecyclerView;
import com.haibin.calendarview.YearViewPager;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.utils.ImageUtils;
import com.zz.studyroom.view.BannerView;

import app.handlers.PhotoLoadListener;
import app.listeners.ClickDispatcher;

import app.res.YearViewAdapter;
import app.res.CalendarViewDelegate;
import app.res.CalendarUtil;
import app.res.MonthItem;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Calendar;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * Pager adapter shared by several pagers; {@link #kind} selects which pager it serves.
 */
public class MultiPageAdapter extends androidx.viewpager.widget.PagerAdapter
{
    /**
     * Chooses the branch in every method: 0 banner, 1 month pager, 2 week pager, 3 year pager, 4
     * photo activity, 5 image viewer popup, and any other value a list of views.
     */
    public final int kind;
    /**
     * Host that the chosen branch casts on each call. A host of the wrong type fails with
     * ClassCastException only when the pager first calls in, not at construction.
     */
    public final Object data;

    /**
     * Stores the host unchecked, so the caller must pair each kind with its matching host type.
     */
    public MultiPageAdapter(Object callback, int kind) {
        this.kind = kind;
        this.data = callback;
    }

    @Override
    public final void destroyItem(ViewGroup pager, int position, Object object) {
        switch (kind) {
            case 0:
                pager.removeView((View) object);
                return;
            case 1:
                {
                    BaseView view = (BaseView) object;
                    pager.removeView(view);
                    return;
                }
            case 2:
                {
                    BaseWeekView view = (BaseWeekView) object;
                    pager.removeView(view);
                    return;
                }
            case 3:
                pager.removeView((View) object);
                return;
            case 4:
                throw new UnsupportedOperationException("Required method destroyItem was not overridden");
            case 5:
                pager.removeView((View) object);
                return;
            default:
                // Removes the list's view at this position, which is the same view instantiateItem
                // added for it.
                pager.removeView((View) ((ArrayList) data).get(position));
                return;
        }
    }

    @Override
    public final int getCount() {
        switch (kind) {
            case 0:
                // The count is a hundred times the bean count, which lets the pager run past the
                // last bean while instantiateItem wraps positions by modulo. For example, 3 beans
                // give 300 pages, and no beans give 0.
                return ((BannerView) this.data).infoBeans.size() * 100;
            case 1:
                // The month, week and year counts are read as they stand from each pager's own
                // field.
                return ((MonthViewPager) this.data).h0;
            case 2:
                return ((WeekViewPager) this.data).h0;
            case 3:
                return ((YearViewPager) this.data).g0;
            case 4:
                return ((PhotoViewActivity) this.data).imageUrls.size();
            case 5:
                {
                    ImageViewerPopupView popupView = (ImageViewerPopupView) this.data;
                    return popupView.urls.size();
                }
            default:
                // Starts at 0 for the no-argument constructor's empty list.
                return ((ArrayList) this.data).size();
        }
    }

    /**
     * Returning POSITION_NONE makes the pager rebuild the page on a data change, and
     * POSITION_UNCHANGED keeps it. Banner pages are always rebuilt. Month, week and year pagers
     * choose by their own flag.
     */
    @Override
    public int getItemPosition(Object object) {
        switch (kind) {
            case 0:
                return POSITION_NONE;
            case 1:
                return ((MonthViewPager) data).g0 ? POSITION_NONE : POSITION_UNCHANGED;
            case 2:
                return ((WeekViewPager) data).g0 ? POSITION_NONE : POSITION_UNCHANGED;
            case 3:
                return ((YearViewPager) data).h0 ? POSITION_NONE : POSITION_UNCHANGED;
            default:
                return super.getItemPosition(object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup pager, int position) {
        switch (kind) {
            case 0:
                {
                    BannerView bannerView = (BannerView) data;
                    // The page is inflated unattached (attachToRoot false) and added explicitly
                    // below, once on each path.
                    View page = (FrameLayout) LayoutInflater.from(bannerView.getContext())
                            .inflate(R.layout.view_banner_page, pager, false);
                    // With no beans, the layout is added with no image, title or click listener.
                    if (bannerView.infoBeans.size() == 0) {
                        pager.addView(page);
                    } else {
                        ArrayList infoBeans = bannerView.infoBeans;
                        // Wraps the pager position into the bean list. With 3 beans, position 7
                        // shows bean 7 % 3 = 1, the same index handed to the click listener below.
                        InfoBean bean = (InfoBean) infoBeans.get(position % infoBeans.size());
                        SimpleDraweeView drawee = (SimpleDraweeView) page.findViewById(R.id.view_banner_page_drawee);
                        InfoBean.showFirstImg(drawee, bean.getHeadImgList());
                        int index = position % bannerView.infoBeans.size();
                        drawee.setOnClickListener(new ItemClickListener(index, 0, this));
                        ((TextView) page.findViewById(R.id.view_banner_page_tv)).setText(bean.getTitle());
                        pager.addView(page);
                    }
                    return page;
                }
            case 1:
                {
                    Object[] args = new Object[1];
                    MonthViewPager monthPager = (MonthViewPager) data;
                    CalendarViewDelegate config = monthPager.i0;
                    // Months are counted on from Z - 1 past year X. With X = 2020 and Z = 1,
                    // position 0 gives monthIndex 0, January 2020. Position 13 gives monthIndex
                    // 13, year 2021 and month 13 % 12 + 1 = 2.
                    int monthIndex = config.Z + position - 1;
                    int year = monthIndex / 12 + config.X;
                    int month = monthIndex % 12 + 1;
                    BaseMonthView view;
                    try {
                        // The class in R is built by reflection through its public one-argument
                        // Context constructor. Any failure, including a missing constructor or a
                        // type that is not a BaseMonthView, prints the trace and yields a
                        // DefaultMonthView instead.
                        Constructor constructor = config.R.getConstructor(Context.class);
                        args[0] = monthPager.getContext();
                        view = (BaseMonthView) constructor.newInstance(args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new DefaultMonthView(monthPager.getContext());
                    }
                    // The pager, delegate, tag, year and month are all set before g() runs. A is
                    // computed only after it, from the view's p and from the week start and month
                    // view mode of the view's own delegate.
                    view.w = monthPager;
                    view.n = monthPager.m0;
                    view.setup(monthPager.i0);
                    view.setTag(Integer.valueOf(position));
                    view.x = year;
                    view.y = month;
                    view.g();
                    int itemHeight = view.p;
                    CalendarViewDelegate viewConfig = view.a;
                    view.A = CalendarUtil.monthViewHeight(year, month, itemHeight, viewConfig.weekStart, viewConfig.monthViewMode);
                    view.setSelectedCalendar(monthPager.i0.u0);
                    pager.addView(view);
                    return view;
                }
            case 2:
                {
                    Object[] args = new Object[1];
                    WeekViewPager weekPager = (WeekViewPager) data;
                    CalendarViewDelegate config = weekPager.i0;
                    // The week index is 1-based, so pager position 0 asks for week 1, counted from
                    // the delegate's X, Z and b0 with its week start.
                    CalendarDate firstDay = CalendarUtil.weekFirstDay(config.X, config.Z, config.b0, 1 + position, config.weekStart);
                    BaseWeekView view;
                    try {
                        // Same reflective build as the month branch, from the class in S, with
                        // DefaultWeekView as the fallback.
                        Constructor constructor = weekPager.i0.S.getConstructor(Context.class);
                        args[0] = weekPager.getContext();
                        view = (BaseWeekView) constructor.newInstance(args);
                    } catch (Exception e) {
                        e.printStackTrace();
                        return new DefaultWeekView(weekPager.getContext());
                    }
                    view.n = weekPager.j0;
                    // Both setup overloads are called, the delegate first and then the week's
                    // first day.
                    view.setup(weekPager.i0);
                    view.setup(firstDay);
                    view.setTag(Integer.valueOf(position));
                    view.setSelectedCalendar(weekPager.i0.u0);
                    pager.addView(view);
                    return view;
                }
            case 3:
                {
                    YearViewPager yearPager = (YearViewPager) data;
                    YearRecyclerView view = new YearRecyclerView(yearPager.getContext());
                    pager.addView(view);
                    view.setup(yearPager.i0);
                    view.setOnMonthSelectedListener(yearPager.j0);
                    // Each page is one year offset from X. With X = 2020, position 3 is 2023.
                    int year = position + yearPager.i0.X;
                    Calendar calendar = Calendar.getInstance();
                    for (int month = 1; month <= 12; month++) {
                        calendar.set(year, month - 1, 1);
                        int dayCount = CalendarUtil.monthDays(year, month);
                        MonthItem monthItem = new MonthItem();
                        // weekStart is read from view.a only after setup above. Each month item
                        // gets its day count and the offset of day 1 for that week start. The
                        // items are appended to the adapter's list in order, January to December.
                        monthItem.setDiff(CalendarUtil.monthStartDiff(year, month, view.a.weekStart));
                        monthItem.setCount(dayCount);
                        monthItem.setMonth(month);
                        monthItem.setYear(year);
                        YearViewAdapter adapter = view.b;
                        ArrayList items = adapter.items;
                        items.add(monthItem);
                        adapter.notifyItemChanged(items.size());
                    }
                    return view;
                }
            case 4:
                {
                    PhotoViewActivity activity = (PhotoViewActivity) data;
                    View view = LayoutInflater.from(activity).inflate(R.layout.view_photoview, pager, false);
                    PhotoDraweeView photoView = (PhotoDraweeView) view.findViewById(R.id.photoview);
                    int requestCode = PhotoViewActivity.INITIAL_INDEX;
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    String url = activity.imageUrls.get(position);
                    // Local content and file URIs are loaded as they are, anything else as a remote image
                    builder.setUri(!url.startsWith("content://") && !url.startsWith("file://") ? Uri.parse(ImageUtils.getFullImageUrl(url)) : Uri.parse(url));
                    // Passing the drawee's current controller lets Fresco reuse it instead of
                    // building a new one.
                    builder.setOldController(photoView.getController());
                    builder.setControllerListener(new PhotoLoadListener(activity, photoView));
                    photoView.setController(builder.build());
                    pager.addView(view);
                    return view;
                }
            case 5:
                {
                    PhotoView photoView = new PhotoView(pager.getContext());
                    ImageViewerPopupView popupView = (ImageViewerPopupView) data;
                    com.lxj.xpopup.interfaces.XPopupImageLoader imageLoader = popupView.imageLoader;
                    // Without an image loader, the PhotoView is still added, only empty.
                    if (imageLoader != null) {
                        imageLoader.loadImage(position, popupView.urls.get(position), photoView);
                    }
                    photoView.setOnMatrixChangeListener(new imagecompress.ImageCompressor(13, this, photoView, false));
                    pager.addView(photoView);
                    photoView.setOnClickListener(new ClickDispatcher(17, this));
                    return photoView;
                }
            default:
                {
                    View view = (View) ((ArrayList) data).get(position);
                    // ViewGroup.addView throws if the child already has a parent, so that parent
                    // is emptied first. This removes every child of the parent, not only this
                    // view.
                    if (view.getParent() != null) {
                        ((ViewGroup) view.getParent()).removeAllViews();
                    }
                    pager.addView(view);
                    return view;
                }
        }
    }

    /**
     * Each branch is an identity check. The page object is the view itself, and View does not
     * override equals, so the equals calls in the month and week branches compare identity too.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (kind) {
            case 0:
                return view == object;
            case 1:
                return view.equals(object);
            case 2:
                return view.equals(object);
            case 3:
                return view == object;
            case 4:
                return view == (View) object;
            case 5:
                return object == view;
            default:
                return view == object;
        }
    }

    /**
     * Starts the list kind with an empty list, so getCount is 0 until views are put into data.
     */
    public MultiPageAdapter() {
        this.kind = 6;
        this.data = new ArrayList<>();
    }
}
