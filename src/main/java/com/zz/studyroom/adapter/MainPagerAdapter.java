/*
 * Supplies fragments to a pager in one of two modes fixed at construction. In mode 1 it creates a
 * new month fragment for each of 48 pages and tracks the live ones by position in a SparseArray:
 * instantiateItem adds them and destroyItem removes them. In mode 0 it builds the bottom tab
 * fragments once. Each optional tab is included when its boolean setting is true, and the mine tab
 * always comes last. Returning -2 from getItemPosition in mode 1 makes the pager treat every page
 * as gone, so pages are rebuilt on notifyDataSetChanged.
 */
package com.zz.studyroom.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.zz.studyroom.fragment.BbsMainTabFragment;
import com.zz.studyroom.fragment.CalendarTabFragment;
import com.zz.studyroom.fragment.LockTabsFragment;
import com.zz.studyroom.fragment.MineFragment;
import com.zz.studyroom.fragment.PlanTabFragment;
import com.zz.studyroom.fragment.RoomTabFragment;
import com.zz.studyroom.fragment.TaskTabFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import app.monthview.MonthViewFragment;

public final class MainPagerAdapter extends FragmentStatePagerAdapter {
   // 1: month pages tracked in a SparseArray; otherwise the main bottom tabs kept in a list
   public final int mode;
   /**
    * Cloneable is a type that both SparseArray and ArrayList share. Which one this holds depends
    * on mode, and each use casts it to match.
    */
   public final Cloneable fragments;

   public MainPagerAdapter(FragmentManager fragmentManager, int mode) {
      super(fragmentManager);
      this.mode = mode;
      switch(mode) {
      case 1:
         this.fragments = new SparseArray<>();
         return;
      default:
         ArrayList list = new ArrayList<>();
         this.fragments = list;
         // A missing setting counts as shown. Tab order is fixed, so with the calendar tab hidden,
         // the task tab moves from index 2 to index 1.
         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_PLAN", true)) {
            list.add(new PlanTabFragment());
         }

         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_CAL", true)) {
            list.add(new CalendarTabFragment());
         }

         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_TASK", true)) {
            list.add(new TaskTabFragment());
         }

         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_LOCK", true)) {
            list.add(new LockTabsFragment());
         }

         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_ROOM", true)) {
            list.add(new RoomTabFragment());
         }

         if (StudyRoomHelper.getBooleanSetting("BOTTOM_TAB_IS_SHOW_POST", true)) {
            list.add(new BbsMainTabFragment());
         }

         // The mine tab has no setting and is always added last, so the list always has at least
         // one tab.
         list.add(new MineFragment());
         return;
      }
   }

   @Override
   public final int getCount() {
      switch(this.mode) {
      case 0:
         return ((ArrayList)this.fragments).size();
      default:
         // A fixed count of 48 month pages. getItem passes each index, 0 to 47, on as pageIndex.
         return 48;
      }
   }

   @Override
   public final Fragment getItem(int position) {
      switch(this.mode) {
      case 0:
         // Returns the same instance each time, built once in the constructor.
         return (Fragment)((ArrayList)this.fragments).get(position);
      default:
         // FragmentStatePagerAdapter calls getItem only when it has no fragment for the position,
         // so a new month fragment is made each time.
         MonthViewFragment fragment = new MonthViewFragment();
         fragment.pageIndex = position;
         return fragment;
      }
   }

   @Override
   public void destroyItem(ViewGroup pager, int position, Object object) {
      switch(this.mode) {
      case 1:
         SparseArray registered = (SparseArray)this.fragments;
         // The entry is removed only when it is the fragment being destroyed, so a newer fragment
         // recorded at the same position stays.
         if ((MonthViewFragment)registered.get(position) == object) {
            registered.remove(position);
         }

         super.destroyItem(pager, position, object);
         return;
      default:
         super.destroyItem(pager, position, object);
         return;
      }
   }

   @Override
   public int getItemPosition(Object object) {
      switch(this.mode) {
      case 1:
         return -2;
      default:
         return super.getItemPosition(object);
      }
   }

   @Override
   public Object instantiateItem(ViewGroup pager, int position) {
      switch(this.mode) {
      case 1:
         // Each month fragment returned by the base class is recorded by position. destroyItem() removes it
         // again.
         Object item = super.instantiateItem(pager, position);
         if (item instanceof MonthViewFragment) {
            ((SparseArray)this.fragments).put(position, (MonthViewFragment)item);
         }

         return item;
      default:
         return super.instantiateItem(pager, position);
      }
   }
}
