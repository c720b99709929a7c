/*
 * Serializable Lombok bean for an info item, with static helpers that split its comma-separated
 * head image list into strings and show the first image in a Fresco SimpleDraweeView.
 */
package com.zz.studyroom.bean;

import android.net.Uri;
import android.text.TextUtils;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class InfoBean implements Serializable {
    public enum TYPE implements Serializable{
        UNKNOW(-1),
        ARTICLE(0);
        private int value;
        TYPE(int value){
            this.value=value;
        }
        /**
         * Maps 0 to ARTICLE and every other value, including -1, to UNKNOW.
         */
        public static TYPE valueOf(int type) {
            switch (type) {
                case 0:
                    return ARTICLE;
                default:
                    return UNKNOW;
            }
        }
        public int getValue() {
            return value;
        }
    }
    private int id;
    private int type;
    private String headImgList;//用uri组成,用","隔开
    private String title;
    private String summary;
    private String content;
    private int headImgType;
    private int isCollect;
    private long updateTime;

    /**
     * Null or empty input gives an empty list, and "a,b" gives [a, b]; split drops trailing empty
     * strings, so "a," gives [a] and "," gives an empty list.
     */
    public static ArrayList<String> processHeadImgList(String headImgList) {
        ArrayList<String> list=new ArrayList<>();
        if (!TextUtils.isEmpty(headImgList)) {
            if (headImgList.contains(",")) {
                String[] result=headImgList.split(",");
                for (String s:result) {
                    list.add(s);
                }
            }
            else {
                list.add(headImgList);
            }
        }
        return list;
    }

    public static void showFirstImg(SimpleDraweeView sdv, String headImgList) {
        ArrayList<String> list= processHeadImgList(headImgList);
        // When the list is empty, the view's current image is left as it is.
        if (list.size()>0) {
            sdv.setImageURI(Uri.parse(list.get(0)));
        }
    }

}
