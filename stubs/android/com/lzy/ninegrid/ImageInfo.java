package com.lzy.ninegrid;

import java.io.Serializable;

/** Stand-in for jeasonlzy NineGridView's ImageInfo (not served by Maven Central): one picture of the grid. */
public class ImageInfo implements Serializable {
    public String thumbnailUrl;
    public String bigImageUrl;
}
