/*
 * Holds a calendar day as a year, a 1-based month and a day, plus an extra int, and converts it to
 * and from several string forms and the calendar widget's Calendar type. The slash and dash
 * formats pad month and day to two digits. parseDash and parseCompact read fixed character
 * positions and build the date through the three-argument constructor, which wraps an out-of-range
 * month. equals, hashCode and writeToParcel all use the same four fields, so two dates that differ
 * only in extra are unequal.
 */
package com.zz.studyroom.calendar;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.activity.result.CustomDateCreator;

import com.zz.studyroom.utils.TextHelper;


import util.DateUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CustomDate implements Parcelable {
    public int year;
    public int month;
    public int day;
    /**
     * Compared in equals, mixed into hashCode and written to the parcel, though no constructor
     * sets it.
     */
    public int extra;
    public static final Parcelable.Creator<CustomDate> CREATOR =  new CustomDateCreator(5);


    public CustomDate() {
        this.year = DateUtil.getYear();
        // Calendar.MONTH is zero-based, so one is added to keep month in 1..12.
        this.month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        this.day = Calendar.getInstance().get(Calendar.DATE);
    }

    /**
     * The month wraps by a single year only: 13 or any larger value becomes month 1 of the next
     * year, and 0 or any negative value becomes month 12 of the previous year. day is stored
     * unchecked.
     */
    public CustomDate(int year, int month, int day) {
        if (month > 12) {
            month = 1;
            year += 1;
        } else if (month < 1) {
            month = 12;
            year -= 1;
        }
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * Leaves every field at zero.
     */
    public CustomDate(int i) {}

    /**
     * Signed whole days from smdate to bdate, positive when bdate is later. The deprecated Date
     * constructor takes the year minus 1900 and a zero-based month. Dividing the millisecond gap
     * by 86,400,000 and rounding absorbs an hour lost or gained across a daylight saving change.
     * Month 3 day 1 to month 3 day 4 of the same year gives 3, and the reverse gives -3.
     */
    public static int daysBetween(CustomDate smdate, CustomDate bdate) {
        @SuppressWarnings("deprecation")
        Date start = new Date(smdate.year - 1900, smdate.month - 1,
                smdate.day);
        @SuppressWarnings("deprecation")
        Date end = new Date(bdate.year - 1900, bdate.month - 1,
                bdate.day);
        long day = Math.round((end.getTime() - start.getTime())
                / (24.0 * 60 * 60 * 1000));
        int distance = (int) Math.abs(day);
        if(day > 0){
            return distance;
        }else {
            return - distance;
        }

    }

    /**
     * Copies the widget date's fields into a new date, treating its month as 1-based, and returns
     * toString of the result.
     */
    public static String fromDateObject(com.haibin.calendarview.Calendar date){
        CustomDate customDate = new CustomDate();
        customDate.year = date.getYear();
        customDate.month = date.getMonth();
        customDate.day = date.getDay();
        return  customDate.toString();
    }


    public static String formatSlash(CustomDate customDate){
        String month = customDate.month < 10 ? "0" + customDate.month : "" + customDate.month;
        String day = customDate.day < 10 ? "0" + customDate.day : "" + customDate.day;
        return customDate.year + "/" + month + "/" + day;
    }

    /**
     * dateStr must be in the eight-digit compact form that parseCompact reads.
     */
    public static com.haibin.calendarview.Calendar toDateObject(String dateStr){
        CustomDate customDate = CustomDate.parseCompact(dateStr);
        com.haibin.calendarview.Calendar calendarDay = new com.haibin.calendarview.Calendar();
        calendarDay.setYear(customDate.year);
        calendarDay.setMonth(customDate.month);
        calendarDay.setDay(customDate.day);
        return calendarDay;
    }

    /**
     * Picks month 6 day 7 of the current year while today is on or before it, and otherwise of the
     * next year; today being month 6 day 8 gives next year's.
     */
    public static CustomDate getTargetDate(){
        CustomDate customDate = new CustomDate();
        CustomDate result;
        if(customDate.month < 6){
            result = new CustomDate(DateUtil.getYear(), 6, 7);
        }else if(customDate.month == 6 && customDate.day <= 7){
            result = new CustomDate(DateUtil.getYear(), 6, 7);
        }else {
            result = new CustomDate(DateUtil.getYear() + 1, 6, 7);
        }
        return result;
    }


    /**
     * Any exception while reading the date falls back to today's date in the same yyyy-MM-dd form.
     */
    public static String formatDash(com.haibin.calendarview.Calendar date){
        try{
            String Year = String.valueOf(date.getYear());
            String month;
            if(date.getMonth() < 10){
                StringBuilder builder = new StringBuilder();
                builder.append("0").append(date.getMonth());
                month = builder.toString();
            }else {
                StringBuilder builder = new StringBuilder();
                builder.append("").append(date.getMonth());
                month = builder.toString();
            }
            String day;
            if(date.getDay() < 10) {
                StringBuilder builder = new StringBuilder();
                builder.append("0").append(date.getDay());
                day = builder.toString();
            }else {
                StringBuilder builder = new StringBuilder();
                builder.append("").append(date.getDay());
                day = builder.toString();
            }

            return Year + "-" + month + "-" + day;
        }catch (Exception e){
            e.printStackTrace();
        }
        return CustomDate.today();
    }

    public static String formatDate(Date date){
        // Formats with the device's default locale and time zone.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    public static String today(){
        return CustomDate.formatDate(new Date());
    }



    public static String formatSlashFromDate(com.haibin.calendarview.Calendar date){
        String Year = String.valueOf(date.getYear());
        String month;
        if(date.getMonth() < 10){
            StringBuilder builder = new StringBuilder();
            builder.append("0").append(date.getMonth());
            month = builder.toString();
        }else {
            StringBuilder builder = new StringBuilder();
            builder.append("").append(date.getMonth());
            month = builder.toString();
        }
        String day;
        if(date.getDay() < 10) {
            day = "0" + date.getDay();
        }else {
            day = "" + date.getDay();
        }
        return Year + "/" + month + "/" + day;
    }

    /**
     * Expects the yyyy-MM-dd layout, with digits at positions 0-3, 5-6 and 8-9. A shorter string
     * throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public static CustomDate parseDash(String dateStr){
        int year = Integer.parseInt(dateStr.substring(0,4));
        int month = Integer.parseInt(dateStr.substring(5,7));
        int day = Integer.parseInt(dateStr.substring(8,10));
        return new CustomDate(year, month, day);
    }

    /**
     * Same as parseDash for the eight-digit yyyyMMdd form, reading positions 0-3, 4-5 and 6-7.
     */
    public static CustomDate parseCompact(String dateStr){
        int year = Integer.parseInt(dateStr.substring(0,4));
        int month = Integer.parseInt(dateStr.substring(4,6));
        int day = Integer.parseInt(dateStr.substring(6,8));
        return new CustomDate(year, month, day);
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof CustomDate)) return false;
        CustomDate otherCs = (CustomDate)other;
        if (this.year != otherCs.year) return false;
        if (this.month != otherCs.month) return false;
        if (this.day != otherCs.day) return false;
        return this.extra == otherCs.extra;
    }

    @Override
    public int hashCode() {
        // Combines the four fields that equals compares, multiplying by 59 before adding each, so
        // equal dates hash alike.
        int PRIME = 59;
        int result = 1;
        result = (result * PRIME) + this.year;
        result = (result * PRIME) + this.month;
        result = (result * PRIME) + this.day;
        result = (result * PRIME) + this.extra;
        return result;
    }

    @Override
    public String toString() {
        // Month and day are padded to two digits, so month 3 day 9 becomes 03 and 09, before being
        // joined with the year through TextHelper.concatThree.
        String month = this.month < 10 ? "0" + this.month : "" + this.month;
        String day = this.day < 10 ? "0" + this.day : "" + this.day;
        return TextHelper.concatThree(String.valueOf(year), month, day);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {

        // Writes year, month, day and extra in this order, and CREATOR must read them back in the
        // same order.
        out.writeInt(this.year);
        out.writeInt(this.month);
        out.writeInt(this.day);
        out.writeInt(this.extra);
    }

}
