/*
 * Configures an MPAndroidChart PieChart as a thin ring with labels and fills it with one slice per
 * lock record, sized by locked minutes. When the stored setting allows it and there are at least
 * two records, tiny slices are enlarged in two ways: by a minimum slice angle, and by raising
 * small values toward a base of a few percent of the total. Each entry keeps its real minutes as
 * data. The value formatter reads those real minutes, so the printed percentages stay true to the
 * recorded time.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.LockRecord;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.db.AppDatabase;
import com.zz.studyroom.db.TaskDao;

import java.util.ArrayList;

public abstract class PieChartHelper {
    /**
     * Slice colours and value-text colours both come from colors, matched to records by position.
     * With isShowTaskAnyway, the label is the linked task's title when that title is non-blank;
     * otherwise it is the record's title.
     */
    public static void bindPieChart(Context context, PieChart pieChart, ArrayList<LockRecord> lockRecords, ArrayList<Integer> colors,  boolean isShowTaskAnyway) {
        if(context == null)
            return;

        // Percent mode makes the chart print each slice's share of the entry values rather than
        // the raw minutes.
        pieChart.setUsePercentValues(true);
        pieChart.getDescription().setEnabled(false);
        pieChart.setExtraOffsets(10, 10, 10, 10);

        pieChart.setDragDecelerationFrictionCoef(0.95f);

        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.TRANSPARENT); //不然圆圈的颜色是白色

        pieChart.setTransparentCircleColor(Color.TRANSPARENT);
        pieChart.setTransparentCircleAlpha(0);
        // A hole of 80% of the radius leaves a thin ring.
        pieChart.setHoleRadius(80);

        pieChart.setDrawCenterText(false);

        //设置第一个扇形的起始角度
        pieChart.setRotationAngle(-90);

        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);

        pieChart.animateY(1000, Easing.EaseInOutQuad);

        pieChart.setEntryLabelColor(context.getResources().getColor(R.color.gray_555555));
        pieChart.setEntryLabelTextSize(12);

        boolean isAmplifyLittlePieSlice = StudyRoomHelper.getBooleanSetting("IS_PIE_AMPLIFY_LITTLE_SLICE", true);
        // MAX_VALUE marks the minimum as unset; it survives only if no record has positive
        // minutes, which the check below rejects.
        int minLockMinute = Integer.MAX_VALUE;
        int maxLockMinute = 0;
        int sumLockMinute = 0;
        int littleSliceCount = 0;
        boolean isSetEnlargeLittleSliceAngle = false;

        pieChart.getLegend().setEnabled(false);

        pieChart.highlightValues(null);

        pieChart.invalidate();

        pieChart.setDrawEntryLabels(true);
        pieChart.invalidate();

        if (isAmplifyLittlePieSlice) {
            if (lockRecords.size() >= 2) {
                for (LockRecord lockRecord: lockRecords) {
                    if(lockRecord == null || lockRecord.getLockMinute() == null) continue;
                    // Negative minutes count as zero, and zero minutes take no part in the
                    // min/max, so the rate below never divides by zero.
                    int lockMinute = Math.max(lockRecord.getLockMinute().intValue(), 0);
                    sumLockMinute+=lockMinute;

                    if (lockMinute > 0) {
                        minLockMinute = Math.min(minLockMinute, lockMinute);
                        maxLockMinute = Math.max(maxLockMinute, lockMinute);
                    }
                }

                if (sumLockMinute > 0
                        && minLockMinute != Integer.MAX_VALUE
                        && maxLockMinute > 0) {
                    isSetEnlargeLittleSliceAngle = true;

                    // Counts records whose share of the total is above 0 and under 3%; with 600,
                    // 10 and 5 minutes (total 615), both 10 (1.6%) and 5 (0.8%) count, giving 2.
                    for (LockRecord lockRecord: lockRecords) {
                        if(lockRecord == null || lockRecord.getLockMinute() == null) continue;
                        //统计占比小于3%的切片
                        if (((float)lockRecord.getLockMinute().intValue() / (float)sumLockMinute) > 0
                                && ((float)lockRecord.getLockMinute().intValue() / (float)sumLockMinute) < 0.03f)
                            littleSliceCount++;
                    }

                    // The rate compares the largest and smallest positive records; for 600 and 5
                    // it is 120, which picks 7.2 degrees, and the two small slices add 0.5 for
                    // 7.7.
                    float rate = (float)maxLockMinute / (float)minLockMinute;

                    float enlargeLittleSliceAngle;
                    if (rate >= 60f) {
                        enlargeLittleSliceAngle = 7.2f;
                    } else if (rate >= 25f) {
                        enlargeLittleSliceAngle = 6.2f;
                    } else if (rate >= 10f) {
                        enlargeLittleSliceAngle = 5f;
                    } else if (rate >= 5f) {
                        enlargeLittleSliceAngle = 3.8f;
                    } else {
                        enlargeLittleSliceAngle = 0f;
                    }

                    if (littleSliceCount >= 4) {
                        enlargeLittleSliceAngle = enlargeLittleSliceAngle + 0.8f;
                    }
                    else if (littleSliceCount >= 2) {
                        enlargeLittleSliceAngle = enlargeLittleSliceAngle + 0.5f;
                    }

                    //最小角度不超过平均角度的0.72倍
                    float maxSliceAngle =  (360.f / lockRecords.size()) * 0.72f;
                    // The angle is capped at 0.72 of the average slice angle, counting every list
                    // element; three records allow up to 86.4, so 7.7 stands.
                    enlargeLittleSliceAngle = Math.min(enlargeLittleSliceAngle, maxSliceAngle);

                    // Angles under one degree drop to zero, which turns the minimum off.
                    if (enlargeLittleSliceAngle < 1f) enlargeLittleSliceAngle = 0;
                    pieChart.setMinAngleForSlices(enlargeLittleSliceAngle);
                    pieChart.setDrawEntryLabels(true);
                }

            }
        }

        // Resets the minimum angle to zero so no earlier setting stays on the chart.
        if (!isSetEnlargeLittleSliceAngle) {
            pieChart.setMinAngleForSlices(0);
            pieChart.setDrawEntryLabels(true);
        }

        TaskDao taskDao = AppDatabase.getInstance(context).taskDao();

        ArrayList<PieEntry> entries = new ArrayList<>();

        //小切片放大时的基准值
        float enlargeLittleSliceMinute = 0f;
        if (isSetEnlargeLittleSliceAngle) {
            float rate = (float)maxLockMinute / (float)minLockMinute;
            float factor;
            if (rate >= 80f) {
                factor = 0.08f;
            } else if (rate >= 40f) {
                factor = 0.065f;
            } else if (rate >= 15f) {
                factor = 0.055f;
            } else if (rate >= 6f) {
                factor = 0.045f;
            } else {
                factor = 0.035f;
            }
            // Base value for small slices is the total times a factor that grows with the rate;
            // for a total of 615 and a rate of 120 the factor is 0.08, giving 49.2.
            enlargeLittleSliceMinute = sumLockMinute * factor;
        }

        //添加数据源
        for (LockRecord lockRecord: lockRecords) {
            String title =  lockRecord.getTitle();

            if (isShowTaskAnyway) {
                Task lockRecordTask = taskDao.findTaskByID((lockRecord.getTaskID()));
                if (lockRecordTask != null && StudyRoomHelper.isNonBlankString(lockRecordTask.getTitle())) {
                    title = lockRecordTask.getTitle();
                }
            }

            int lockMinute;
            if (lockRecord.getLockMinute() == null) lockMinute=0;
            else lockMinute =  Math.max(lockRecord.getLockMinute().intValue(), 0);
            float value = (float)lockMinute;

            if (isSetEnlargeLittleSliceAngle && lockMinute > 0)  {
                if (enlargeLittleSliceMinute > 0)  {
                    // Slices below the base become 12% of their value plus the base, so 10 minutes
                    // becomes 50.4 and 5 becomes 49.8, while 600 is unchanged; the order among
                    // small slices is kept.
                    if (value < enlargeLittleSliceMinute) {
                        value = value * 0.12f + enlargeLittleSliceMinute;
                    }
                }
            }

            PieEntry entry = new PieEntry(value);
            // The real, clamped minutes ride along as data for the formatter, and every entry gets
            // x 0 and the chosen title as its label.
            entry.setData(lockMinute);
            entry.setX(0);
            entry.setLabel(title);
            entries.add(entry);
        }

        PieDataSet dataSet = new PieDataSet(entries, "");

        //设置数据和标签显示的位置(外边or内边)
        dataSet.setXValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);
        // These inside positions are overridden below by the outside ones, so labels and values
        // are drawn outside the slices with connector lines.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.INSIDE_SLICE);

        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(100.f);

        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.2f);

        if(isSetEnlargeLittleSliceAngle) {
            // Connector lines are longer when small slices are enlarged.
            dataSet.setValueLinePart1Length(0.24f);
            dataSet.setValueLinePart2Length(0.24f);
        }

        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLineWidth(1.0f);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

        dataSet.setValueTextColors(colors);

        PieData data = new PieData(dataSet);
        data.setDrawValues(true);

        data.setValueTextSize(11f);

        final boolean isValueEnlarged = isSetEnlargeLittleSliceAngle;
        final float sumMinute = sumLockMinute;
        data.setValueFormatter(new PercentFormatter() {
            @Override
            public String getPieLabel(float value, PieEntry pieEntry) {
                // When values were enlarged, the share is recomputed from the real minutes, so 10
                // of 615 gives 1.63 rather than the enlarged share; otherwise the chart's own
                // percent is used.
                if (isValueEnlarged && pieEntry.getData() instanceof Integer) {
                    value = (Integer) pieEntry.getData() * 100f / sumMinute;
                }
                return super.getPieLabel(value, pieEntry);
            }
        });

        pieChart.setData(data);
    }
}
