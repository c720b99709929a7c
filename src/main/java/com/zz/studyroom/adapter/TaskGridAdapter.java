/*
 * Builds the grid cells that preview task tiles in WidgetTaskGridSettingsAct, backed by a raw list
 * of Task objects and a theme colour setting. getView reuses a recycled cell when one is given and
 * fills in the title. It then paints sample last-time and today values, a rounded translucent
 * background and text colours suited to that background. For some tasks it also draws a coloured
 * progress bar whose width is a fraction of the cell. The samples, bar colour and bar width all
 * cycle with the task's index, so the preview shows varied tiles.
 */
package com.zz.studyroom.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zz.studyroom.R;
import com.zz.studyroom.activity.WidgetTaskGridSettingsAct;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

public final class TaskGridAdapter extends BaseAdapter {
   public ArrayList tasks;
   public String themeColor;
   public WidgetTaskGridSettingsAct activity;

   @Override
   public final int getCount() {
      return this.tasks.size();
   }

   @Override
   public final Object getItem(int position) {
      return this.tasks.get(position);
   }

   @Override
   public final long getItemId(int position) {
      // Positions double as item ids, so an id follows the slot, not the task.
      return position;
   }

   @Override
   public final View getView(int position, View convertView, ViewGroup parent) {
      View itemView;
      AppCompatActivity context = this.activity;
      if(convertView == null) {
         // A new cell is inflated only when no recycled view is offered; every view below is set
         // again on both paths, so nothing stale carries over.
         itemView = LayoutInflater.from(context).inflate(R.layout.item_task_grid, parent, false);
      }
      else {
         itemView = convertView;
      }
      Task task = (Task)this.tasks.get(position);
      TextView titleView = (TextView)itemView.findViewById(R.id.tv_title);
      TextView lastTimeView = (TextView)itemView.findViewById(R.id.tv_last_time);
      TextView todayView = (TextView)itemView.findViewById(R.id.tv_today);
      titleView.setText(task.getTitle());
      // Sample preview values, cycled by position
      String[] lastTimes = {"4小时前", "1小时前", "57分钟前", "30分钟前"};
      // Position 5 picks index 1 in both sample arrays, giving "1小时前" and "1/3".
      lastTimeView.setText(lastTimes[(position) % 4]);
      String[] todayValues = {"1m", "1/3", "1", "25m"};
      todayView.setText(todayValues[(position) % 4]);
      // indexOf returns the first equal task, so duplicate tasks share the bar colour and width of
      // the first one.
      int index = this.tasks.indexOf(task);
      String backgroundColor = StudyRoomHelper.getStringSetting(this.themeColor, "#FFFFFF");
      TextView tv_title = (TextView)itemView.findViewById(R.id.tv_title);
      TextView tv_last_time = (TextView)itemView.findViewById(R.id.tv_last_time);
      TextView tv_time = (TextView)itemView.findViewById(R.id.tv_today);
      ImageView iv_background = (ImageView)itemView.findViewById(R.id.view_background);
      ImageView iv_progress = (ImageView)itemView.findViewById(R.id.view_progress);
      GradientDrawable optionView = new GradientDrawable();
      // The corner radius is 6dp in pixels: a density of 2.0 gives 12px.
      optionView.setCornerRadius(context.getResources().getDisplayMetrics().density * 6.0f);
      optionView.setColor(Color.parseColor(backgroundColor));
      iv_background.setImageDrawable(optionView);
      iv_background.setAlpha(0.6f);
      // Light text on the dark theme, dark text otherwise
      String defaultTextColor = "#333333";
      // Only the exact lowercase string "#2f2f2f" switches to light text.
      String textColorString = (backgroundColor.equals("#2f2f2f"))? "#dddddd":defaultTextColor;
      int textColor = Color.parseColor(textColorString);
      tv_title.setTextColor(textColor);
      tv_last_time.setTextColor(textColor);
      tv_time.setTextColor(textColor);
      String orange = "#FF9800";
      String green = "#4CAF50";
      String pink = "#E91E63";
      String purple = "#673AB7";
      String txColor = task.getTxColor();
      // The task's own txColor wins. Without one, the colour cycles by index mod 4: 0 purple, 1
      // pink, 2 green, 3 orange.
      int progressColor = (((txColor == null) || (txColor.isEmpty()))?((index) % 4 == 0)?Color.parseColor(purple):((index) % 4 == 1)?Color.parseColor(pink):((index) % 4 == 2)?Color.parseColor(green):Color.parseColor(orange):Color.parseColor(txColor));
      // The bar shows for done tasks and for every third index (0, 3, 6, ...), even when not done.
      if((task.getIsDone().intValue() == 1) || (index % 3 == 0)) {
         iv_progress.setVisibility(View.VISIBLE);
         GradientDrawable optionView1 = new GradientDrawable();
         optionView1.setCornerRadius(context.getResources().getDisplayMetrics().density * 6.0f);
         optionView1.setColor(progressColor);
         iv_progress.setImageDrawable(optionView1);
         iv_progress.setAlpha(0.6f);
         // The ratio is (index mod 4 + 1) quarters: index 2 gives 0.75, so a 400px cell gets a
         // 300px bar.
         double ratio = ((double)((index) % 4 + 1)) * 0.25;
         int width = itemView.getWidth();
         ViewGroup.LayoutParams layoutparams = iv_progress.getLayoutParams();
         if(width == 0) {
            // Not laid out yet: size the progress bar once the width is known
            itemView.post(new TaskRunnable(itemView, iv_progress, ratio));
         }
         else {
            layoutparams.width = (int)(((double)width) * ratio);
            iv_progress.setLayoutParams(layoutparams);
         }
      }
      else {
         // A hidden bar takes no space in the recycled cell.
         iv_progress.setVisibility(View.GONE);
      }
      return itemView;
   }
}
