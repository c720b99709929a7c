/*
 * Holds one matter entry (id, color, title, content, date string, list position) and lets it pass
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor move the
 * six fields in one fixed order, and CREATOR calls that constructor to rebuild instances.
 * compareTo orders entries by the numeric value of their date string.
 */
package com.zz.studyroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MatterBean implements Parcelable, Comparable<MatterBean> {

    /**
     * 主键id
     */
    private int matterId;

    /**
     * 颜色
     */
    private String color;

    /**
     * 标题
     */
    private String titleStr;

    /**
     * 内容
     */
    private String contentStr;

    /**
     * 日期
     */
    private String dateStr;

    /**
     * 位置
     */
    private int position;

    public MatterBean() {
    }

    public String getColor() {

        return color;
    }

    public String getContentStr() {
        return contentStr;
    }

    public String getDateStr() {
        return dateStr;
    }

    public int getMatterId() {
        return matterId;
    }

    public int getPosition() {
        return position;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public void setMatterId(int matterId) {
        this.matterId = matterId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    /**
     * Android uses this to rebuild beans from a Parcel: each bean comes from the Parcel
     * constructor below, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<MatterBean> CREATOR = new Parcelable.Creator<MatterBean>() {
        @Override
        public MatterBean createFromParcel(Parcel source) {
            return new MatterBean(source);
        }

        @Override
        public MatterBean[] newArray(int size) {
            return new MatterBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (id, color, title, content, date, position) must match the reads in the
        // Parcel constructor. A Parcel is read back in sequence, so any mismatch shifts every
        // later field.
        dest.writeInt(matterId);
        dest.writeString(color);
        dest.writeString(titleStr);
        dest.writeString(contentStr);
        dest.writeString(dateStr);
        dest.writeInt(position);
    }

    /**
     * matterId is not set here and stays 0 until setMatterId is called.
     */
    public MatterBean(String color, String titleStr, String contentStr, String dateStr, int position) {
        this.color = color;
        this.titleStr = titleStr;
        this.contentStr = contentStr;
        this.dateStr = dateStr;
        this.position = position;
    }

    @Override
    public int compareTo(MatterBean o) {
        // Parses both date strings as integers and subtracts them, so "5" against "12" gives -7
        // and the first sorts earlier. A null or non-numeric date throws NumberFormatException.
        return Integer.parseInt(this.getDateStr()) - Integer.parseInt(o.getDateStr());
    }

    public MatterBean(Parcel source) {
        this.matterId = source.readInt();
        this.color = source.readString();
        this.titleStr = source.readString();
        this.contentStr = source.readString();
        this.dateStr = source.readString();
        this.position = source.readInt();
    }
}
