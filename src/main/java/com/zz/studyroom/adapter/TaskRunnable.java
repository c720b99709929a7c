/*
 * Runs one of three deferred jobs, chosen by type. Types 0 and 1 record a value for a task through
 * the owning click listener's adapter and refresh that task's stats. They then post a
 * DispatchRunnable wrapping this object to the adapter's handler, if the adapter has one. Type 2,
 * built by the three-argument constructor, sets an image's width to a fraction of another view's
 * width.
 */
package com.zz.studyroom.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.DispatchRunnable;
import androidx.fragment.app.FragmentActivity;

import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.StudyRoomHelper;

public final class TaskRunnable implements Runnable {
   public final int type;
   public final Object owner;
   public final Object item;
   /**
    * Holds the record value for types 0 and 1, or the width ratio for type 2.
    */
   public final double value;

   public TaskRunnable(View view, ImageView imageView, double ratio) {
      this.type = 2;
      this.item = view;
      this.owner = imageView;
      this.value = ratio;
   }

   public TaskRunnable(View.OnClickListener listener, Task task, double value, int type) {
      this.type = type;
      this.owner = listener;
      this.item = task;
      this.value = value;
   }

   @Override
   public final void run() {
      switch(this.type) {
      case 0: {
         TaskAdapter adapter = ((TaskActionClickListener)this.owner).adapter;
         Context context = adapter.context;
         Task task = (Task)this.item;
         // The record is inserted before the stats refresh, and the follow-up is posted only after
         // both.
         StudyRoomHelper.insertTaskRecord(context, task, this.value, (String)null, (String)null);
         StudyRoomHelper.refreshTaskStats(adapter.context, task);
         Handler handler = adapter.handler;
         // With no handler, the record and stats are still saved, but no follow-up runs.
         if (handler != null) {
            handler.post(new DispatchRunnable(16, this));
         }
         return;
      }
      case 1: {
         TaskSquareAdapter adapter = ((TaskClickListener)this.owner).listAdapter;
         FragmentActivity activity = adapter.activity;
         Task task = (Task)this.item;
         StudyRoomHelper.insertTaskRecord(activity, task, this.value, (String)null, (String)null);
         StudyRoomHelper.refreshTaskStats(adapter.activity, task);
         Handler handler = adapter.handler;
         if (handler != null) {
            handler.post(new DispatchRunnable(18, this));
         }
         return;
      }
      default: {
         // Size the image to the given fraction of the reference view's width
         int width = ((View)this.item).getWidth();
         View imageView = (ImageView)this.owner;
         ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
         // The product is truncated: a width of 301 at 0.5 gives 150. A reference view that is not
         // yet laid out reports width 0, which gives the image width 0.
         layoutParams.width = (int)((double)width * this.value);
         imageView.setLayoutParams(layoutParams);
         return;
      }
      }
   }
}
