/*
 * Parcelable model for one daily target: an id, title and content text with their colours, and a
 * position. Instances are built empty, from four display strings, or from a Parcel. writeToParcel
 * and the Parcel constructor must keep the same field order so a bean passed between Android
 * components comes back unchanged. compareTo sorts targets by position, so a sorted list follows
 * their slot order.
 */
package com.zz.studyroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 今日目标 bean
 */

public class TargetBean implements Parcelable, Comparable<TargetBean> {
    /*
     * 目标ID
     * */
    private int targetId;

    /*
     * 标题颜色
     * */
    private String titleColor;
    /*
     * 标题文字
     * */
    private String titleStr;
    /*
     * 内容颜色
     * */
    private String contentColor;
    /*
     * 目标数量文字
     * */
    private String contentStr;
    /*
     * 目标位置 即角标
     * */
    private int position;

    // 无参构造
    public TargetBean() {

    }

    // 新建目标时构造
    public TargetBean(String titleColor, String titleStr, String contentColor, String contentStr) {
        // targetId and position keep their default 0 here, so a newly built target needs
        // setTargetId and setPosition before it is stored or sorted.
        this.titleColor = titleColor;
        this.titleStr = titleStr;
        this.contentColor = contentColor;
        this.contentStr = contentStr;
    }

    public String getContentColor() {
        return contentColor;
    }

    public String getContentStr() {
        return contentStr;
    }

    public int getPosition() {
        return position;
    }

    public int getTargetId() {
        return targetId;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getTitleStr() {
        return titleStr;
    }

    public void setContentColor(String contentColor) {
        this.contentColor = contentColor;
    }

    public void setContentStr(String contentStr) {
        this.contentStr = contentStr;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setTitleStr(String titleStr) {
        this.titleStr = titleStr;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and ints are not, e.g. TargetBean{targetId=3,
        // titleColor='…', …, position=1}.
        return "TargetBean{" +
                "targetId=" + targetId +
                ", titleColor='" + titleColor + '\'' +
                ", titleStr='" + titleStr + '\'' +
                ", contentColor='" + contentColor + '\'' +
                ", contentStr='" + contentStr + '\'' +
                ", position=" + position +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only ints and strings, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes two ints around four strings; the Parcel constructor must read them back in
        // exactly this sequence, or values land in the wrong fields.
        dest.writeInt(this.targetId);
        dest.writeString(this.titleColor);
        dest.writeString(this.titleStr);
        dest.writeString(this.contentColor);
        dest.writeString(this.contentStr);
        dest.writeInt(this.position);
    }

    public static final Parcelable.Creator<TargetBean> CREATOR = new Parcelable.Creator<TargetBean>() {
        @Override
        public TargetBean createFromParcel(Parcel source) {
            // Rebuilds the bean through the Parcel constructor, which reads the fields in write
            // order.
            return new TargetBean(source);
        }

        @Override
        public TargetBean[] newArray(int size) {
            // The returned array holds only nulls; Android fills it while unparcelling.
            return new TargetBean[size];
        }
    };


    @Override
    public int compareTo(TargetBean o) {
        // Orders ascending by position: a target at position 2 compared with one at 5 gives -3, so
        // it sorts first; equal positions give 0.
        return this.getPosition() - o.getPosition();
    }

    /**
     * Reads must follow writeToParcel's order exactly: targetId, then the four strings, then position.
     */
    public TargetBean(Parcel in) {
        this.targetId = in.readInt();
        this.titleColor = in.readString();
        this.titleStr = in.readString();
        this.contentColor = in.readString();
        this.contentStr = in.readString();
        this.position = in.readInt();
    }
}
