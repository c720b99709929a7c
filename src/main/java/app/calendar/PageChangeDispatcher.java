/*
 * Routes page selections from the three pagers to one listener object. `kind` picks the branch,
 * and `target` is cast to the type that branch expects, so a kind paired with the wrong target
 * throws ClassCastException.
 */
package app.calendar;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zz.studyroom.activity.PhotoViewActivity;
import com.zz.studyroom.calendar.CalendarCard;
import com.zz.studyroom.fragment.CalendarFragment;
import com.zz.studyroom.view.BannerView;

/**
 * Page listener of three pagers: 0 the banner's "n/total" indicator, 1 the calendar month pager
 * (the month paged to selects its default day), 6 the photo viewer's "n/total" label.
 */
public final class PageChangeDispatcher implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object target;

    public PageChangeDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 0:
                ((BannerView) target).updateIndicator(position);
                break;
            case 1: {
                // Looks up the card by page position, and a position whose lookup gives null is
                // skipped.
                CalendarCard card = (CalendarCard) ((CalendarFragment) target).calendarAdapter.cards.get(position);
                if (card != null) {
                    card.selectDefault(false);
                }
                break;
            }
            case 6: {
                // The label is 1-based, so page 0 of five images reads "1/5".
                PhotoViewActivity act = (PhotoViewActivity) target;
                ((TextView) act.binding.tvCurrentPosition).setText((position + 1) + "/" + act.imageUrls.size());
                break;
            }
            // Any other kind ignores the selection, and neither scroll callback below does
            // anything.
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
