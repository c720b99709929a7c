/*
 * Checks small holder classes that take an int kind in their constructor and behave according to
 * that kind. Each test builds one holder, feeds it a kind and asserts on what it produces: a slot
 * order for the week row, a two-digit wheel label, a collection type, an event posted on
 * EventBus's default bus, or a touch-interception request to the parent view. The nested Heard and
 * Parent classes only record what the holders post or request.
 */
package com.zz.studyroom.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SharedViewHolder;

import com.fenvevex.event.TabPlanRefreshEvent;
import com.fenvevex.event.TaskRefreshEvent;
import com.google.gson.reflect.TypeToken;
import com.zz.studyroom.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/** What the shared int-kind holders decide themselves: which view a slot gets, what a kind builds or posts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KindHoldersTest {

    @Test
    public void weekRowSlotsGiveMondayToSundayInTheOrderTheRepeatDialogReads() {
        // Inflated with a null root; only the view tree is needed, not layout parameters.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.view_week_select, null);
        SharedViewHolder week = SharedViewHolder.bindWeekRow(row);
        StringBuilder days = new StringBuilder();
        // The fields are read in this fixed order. Each one must be a FrameLayout whose first
        // child is a TextView, and the joined texts must give the weekday string asserted below.
        for (Object cell : new Object[]{week.b, week.f, week.g, week.e, week.a, week.c, week.d}) {
            days.append(((TextView) ((FrameLayout) cell).getChildAt(0)).getText());
        }
        assertEquals("一二三四五六日", days.toString());
    }

    @Test
    public void wheelNumbersShowTwoDigits() {
        app.cache.TwoDigitWheelFormatter formatter = new app.cache.TwoDigitWheelFormatter(10);
        // A single digit is left-padded (8 gives "08"), and a two-digit value is kept as it is.
        assertEquals("08", formatter.formatItem(8));
        assertEquals("45", formatter.formatItem(45));
    }

    @Test
    public void collectionKindsBuildTheirDefaultInstances() {
        // Kinds 16, 13 and 19 build an ArrayList, a TreeMap and an ArrayDeque.
        assertTrue(new app.common.DefaultCollectionConstructor(16).construct() instanceof ArrayList);
        assertTrue(new app.common.DefaultCollectionConstructor(13).construct() instanceof TreeMap);
        assertTrue(new app.common.DefaultCollectionConstructor(19).construct() instanceof ArrayDeque);
        // The anonymous TypeToken subclass captures the full generic type EnumSet<TimeUnit>, and
        // the constructor must return an empty EnumSet for it.
        Object set = new com.google.gson.internal.EnumCollectionConstructor(0, new TypeToken<EnumSet<TimeUnit>>() {}.getType()).construct();
        assertTrue(set instanceof EnumSet && ((EnumSet<?>) set).isEmpty());
    }

    @Test
    public void delayedRefreshPostsThePlanOrTaskListEvent() {
        Heard heard = new Heard();
        // The subscriber is unregistered in finally so that a failing run does not leave it on the
        // default bus for other tests.
        EventBus.getDefault().register(heard);
        try {
            // The runnables are run directly on this thread, and EventBus delivers to plain
            // @Subscribe methods on the posting thread. Both events are therefore recorded, in
            // this order, by the time the assertions run.
            new androidx.emoji2.text.ListRefreshRunnable(1).run();
            new androidx.emoji2.text.ListRefreshRunnable(4).run();
        } finally {
            EventBus.getDefault().unregister(heard);
        }
        assertEquals(2, heard.events.size());
        assertTrue(heard.events.get(0) instanceof TabPlanRefreshEvent);
        assertTrue(heard.events.get(1) instanceof TaskRefreshEvent);
    }

    @Test
    public void emojiGridKeepsTheGestureUntilTheFingerLifts() {
        Parent parent = new Parent();
        View grid = new View(RuntimeEnvironment.getApplication());
        parent.addView(grid);
        View.OnTouchListener listener = new wheel.EmojiGridTouchListener(1);
        long now = SystemClock.uptimeMillis();
        listener.onTouch(grid, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The listener must reach the parent through requestDisallowInterceptTouchEvent(true) on
        // ACTION_DOWN, and pass false on ACTION_UP.
        assertTrue(parent.disallowed);
        listener.onTouch(grid, MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
        assertFalse(parent.disallowed);
    }

    public static class Heard {
        final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onPlan(TabPlanRefreshEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onTask(TaskRefreshEvent event) {
            events.add(event);
        }
    }

    /**
     * Records the last value passed to requestDisallowInterceptTouchEvent instead of passing it on
     * up the view tree.
     */
    static class Parent extends FrameLayout {
        boolean disallowed;

        Parent() {
            super(RuntimeEnvironment.getApplication());
        }

        @Override
        public void requestDisallowInterceptTouchEvent(boolean disallow) {
            disallowed = disallow;
        }
    }
}
