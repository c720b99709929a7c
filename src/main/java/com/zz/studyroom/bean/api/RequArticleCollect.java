/*
 * Serializable Lombok data holder for an int articleID, a String userID and an int isTop flag;
 * unset ints read 0.
 */
package com.zz.studyroom.bean.api;

import java.io.Serializable;

import lombok.Data;

@Data
public class RequArticleCollect implements Serializable {
    int articleID;
    String userID;
    int isTop;
}
