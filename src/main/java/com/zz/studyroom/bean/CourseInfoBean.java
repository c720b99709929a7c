/*
 * A course material item that can travel both as a Parcelable and as a Serializable, with
 * accessors generated by Lombok's @Data. The Parcel constructor and writeToParcel handle the
 * twelve fields in the same fixed order, and CREATOR lets Android rebuild the object from a
 * Parcel.
 */
package com.zz.studyroom.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import lombok.Data;

/**
 * 课程资料对象
 *
 */
@Data
public class CourseInfoBean implements Parcelable, Serializable {

   private int courseInfoId; // 资料ID

   private int courseId; // 课程ID

   private int chapterId; // 章节ID

   private int type; // 类型

   private String headImgList; // 头图（可多个）

   private String title; // 标题

   private String summary; // 摘要

   private String content; // 内容

   private int headImgType; // 头图类型

   private int isCollect; // 是否收藏

   private long updateTime; //  更新日期

   private int infoOrder; // 课程内顺序

   /**
    * Fields are read in exactly the order writeToParcel writes them: ints, then four strings, then
    * ints, a long and an int. Any change to one method must be mirrored in the other, or values
    * land in the wrong fields.
    */
   public CourseInfoBean(Parcel in) {
      courseInfoId = in.readInt();
      courseId = in.readInt();
      chapterId = in.readInt();
      type = in.readInt();
      headImgList = in.readString();
      title = in.readString();
      summary = in.readString();
      content = in.readString();
      headImgType = in.readInt();
      isCollect = in.readInt();
      updateTime = in.readLong();
      infoOrder = in.readInt();
   }

   public CourseInfoBean() {}

   @Override
   public void writeToParcel(Parcel dest, int flags) {
      dest.writeInt(courseInfoId);
      dest.writeInt(courseId);
      dest.writeInt(chapterId);
      dest.writeInt(type);
      dest.writeString(headImgList);
      dest.writeString(title);
      dest.writeString(summary);
      dest.writeString(content);
      dest.writeInt(headImgType);
      dest.writeInt(isCollect);
      dest.writeLong(updateTime);
      dest.writeInt(infoOrder);
   }

   /**
    * Zero means the parcel carries no file descriptors.
    */
   @Override
   public int describeContents() {
      return 0;
   }

   /**
    * Android looks up this static CREATOR field to unparcel the object, and newArray supplies
    * typed arrays for parcelled lists.
    */
   public static final Creator<CourseInfoBean> CREATOR = new Creator<CourseInfoBean>() {
      @Override
      public CourseInfoBean createFromParcel(Parcel in) {
         return new CourseInfoBean(in);
      }

      @Override
      public CourseInfoBean[] newArray(int size) {
         return new CourseInfoBean[size];
      }
   };
}
