/*
 * Names the four share targets as constants.
 */
package com.zz.studyroom.utils;

public enum SharePlatform{
    WX,PENGYOU,ZONE,QQ
}
