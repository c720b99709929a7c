/*
 * Serializable request bean pairing a user ID with a list of Matter objects, with accessors from
 * Lombok @Data.
 */
package com.zz.studyroom.bean.api;

import com.zz.studyroom.bean.Matter;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class RequMatterSortSelf implements Serializable {
    private String userID;
    private ArrayList<Matter> matterList;
}
