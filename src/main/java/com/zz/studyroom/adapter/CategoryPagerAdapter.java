/*
 * Supplies the tab fragments and titles for a paged screen whose page set is fixed by pageType at
 * construction. getCount and getItem both switch on pageType, and getItem builds a new fragment on
 * each call. FragmentStatePagerAdapter may call getItem again for a position after dropping that
 * page, so pages must not rely on instance state kept here. Callers must set titles before the
 * pager asks for page titles.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.fragment.CountdownFragment;
import com.zz.studyroom.fragment.LineWidgetFragment;
import com.zz.studyroom.fragment.LiveWallpaperFragment;
import com.zz.studyroom.fragment.LockBgPicSettingsFragment;
import com.zz.studyroom.fragment.LockFragment;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.fragment.LockStatFragment;
import com.zz.studyroom.fragment.PlanFragment;
import com.zz.studyroom.fragment.PlanPriorityFragment;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.ReplyListFragment;
import com.zz.studyroom.fragment.RoomFragment;
import com.zz.studyroom.fragment.TaskFragment;
import com.zz.studyroom.fragment.TaskStatFragment;
import com.zz.studyroom.fragment.UserReplyFragment;
import com.zz.studyroom.fragment.WallpaperWeekFragment;
import com.zz.studyroom.fragment.WidgetListFragment;
import com.zz.studyroom.fragment.WidgetSettingFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.monthview.PlanMonthFragment;

public final class CategoryPagerAdapter extends androidx.fragment.app.FragmentStatePagerAdapter {
   /**
    * Page sets: 0 the two reply lists, 1 the post list, 2 lock background and countdown, 3 the two
    * wallpaper pages, 4 the three widget pages, 5 plan list, month and priority, 6 lock, records
    * and stats, 7 the room page, and any other value task and task stats.
    */
   public final int pageType;
   /**
    * Indexed by position with no bounds check; it needs at least getCount() entries, or
    * getPageTitle throws ArrayIndexOutOfBoundsException.
    */
   public String[] titles;

   public CategoryPagerAdapter(androidx.fragment.app.FragmentManager fragMan, int pageType) {
      super(fragMan);
      this.pageType = pageType;
   }

   /**
    * Returns how many positions each pageType has. It must match the positions getItem() fills, or getItem()
    * returns null for the extra ones.
    */
   @Override
   public int getCount() {
      switch(this.pageType) {
      case 0:
         return 2;
      case 1:
         return 1;
      case 2:
         return 2;
      case 3:
         return 2;
      case 4:
         return 3;
      case 5:
         return 3;
      case 6:
         return 3;
      case 7:
         return 1;
      default:
         return 2;
      }
   }

   @Override
   public CharSequence getPageTitle(int position) {
      // Every branch does the same lookup, so the title depends only on position, not on pageType.
      switch(this.pageType) {
      case 0:
         return this.titles[position];
      case 1:
         return this.titles[position];
      case 2:
         return this.titles[position];
      case 3:
         return this.titles[position];
      case 4:
         return this.titles[position];
      case 5:
         return this.titles[position];
      case 6:
         return this.titles[position];
      case 7:
         return this.titles[position];
      default:
         return this.titles[position];
      }
   }

   @Override
   public Fragment getItem(int pos) {
      // Stays null for positions outside the chosen page set, and that null is returned.
      Fragment fragment = null;
      switch(this.pageType) {
      case 0:
         switch(pos) {
         case 0: {
            fragment = new ReplyListFragment();
            Bundle bundle = new Bundle();
            // The user ID is read when the fragment is created, so a page rebuilt later picks up
            // the current user's ID; both reply pages use the same "USER_ID" key.
            bundle.putString("USER_ID", StudyRoomHelper.getUserId());
            fragment.setArguments(bundle);
            return fragment;
         }
         case 1: {
            fragment = new UserReplyFragment();
            Bundle bundle = new Bundle();
            bundle.putString("USER_ID", StudyRoomHelper.getUserId());
            fragment.setArguments(bundle);
            return fragment;
         }
         default:
            return fragment;
         }
      case 1:
         // pageType 1 has only position 0.
         if(pos == 0) {
            fragment = new PostListFragment();
         }

         return fragment;
      case 2:
         switch(pos) {
         case 0:
            return new LockBgPicSettingsFragment();
         case 1:
            return new CountdownFragment();
         default:
            return fragment;
         }
      case 3:
         switch(pos) {
         case 0:
            return new LiveWallpaperFragment();
         case 1:
            return new WallpaperWeekFragment();
         default:
            return fragment;
         }
      case 4:
         switch(pos) {
         case 0:
            return new WidgetListFragment();
         case 1:
            return new LineWidgetFragment();
         case 2:
            return new WidgetSettingFragment();
         default:
            return fragment;
         }
      case 5:
         switch(pos) {
         case 0:
            return new PlanFragment();
         case 1:
            return new PlanMonthFragment();
         case 2:
            return new PlanPriorityFragment();
         default:
            return fragment;
         }
      case 6:
         switch(pos) {
         case 0:
            return new LockFragment();
         case 1:
            return new LockRecordsFragment();
         case 2:
            return new LockStatFragment();
         default:
            return fragment;
         }
      case 7:
         if(pos == 0) {
            fragment = new RoomFragment();
         }

         return fragment;
      // Catches every pageType other than 0 to 7, including negative values.
      default:
         switch(pos) {
         case 0:
            return new TaskFragment();
         case 1:
            return new TaskStatFragment();
         default:
            return fragment;
         }
      }
   }
}
