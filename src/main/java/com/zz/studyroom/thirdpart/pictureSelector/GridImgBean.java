/*
 * Serializable grid entry holding a local pick, a remote URL string or both; Lombok @Data
 * generates its accessors.
 */
package com.zz.studyroom.thirdpart.pictureSelector;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;

@lombok.Data
public final class GridImgBean implements Serializable {
    private Integer id;
    private LocalMedia localMedia;
    private String urlStr;

}
