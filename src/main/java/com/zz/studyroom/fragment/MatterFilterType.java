/*
 * Filters for the matter list, each carrying a fixed integer code from 0 to 4 that getValue
 * returns.
 */
package com.zz.studyroom.fragment;

public enum MatterFilterType {
    ALL(0),//全部
    TODAY(1),//今天
    UN_CATALOGED(2),//未归类
    COLLECTION(3),//文件柜
    FOLDER(4);//文件夹

    private int type;

    MatterFilterType(int type) {
        this.type = type;
    }

    public final int getValue() {
        return type;
    }

}
