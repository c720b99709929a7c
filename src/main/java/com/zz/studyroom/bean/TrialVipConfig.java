/*
 * Parses a JSON configuration holding a title, a page url and one on/off flag per phone brand,
 * then answers whether the entry is switched on for the running device.
 */
package com.zz.studyroom.bean;

import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zz.studyroom.utils.CommonUtils;

import java.io.Serializable;

public class TrialVipConfig implements Serializable {
    public static final String DEFAULT_TITLE = "体验会员领取";

    private String title;//标题
    private String url;//页面地址
    private boolean huawei;//华为
    private boolean oppo;//OPPO
    private boolean vivo;//vivo
    private boolean miui;//小米
    private boolean honor;//荣耀
    private boolean other;//其他品牌


    /**
     * Returns null for null or empty input and for any parse failure, so callers must null-check.
     * Flags absent from the JSON stay false.
     */
    public static TrialVipConfig fromJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, TrialVipConfig.class);
        } catch (Exception e) {
            return null;
        }
    }

    public String getDisplayTitle() {
        return TextUtils.isEmpty(title) ? DEFAULT_TITLE : title;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The first matching check wins. Honor is tested before isHuawei, so a device that matches
     * both gets the honor flag, and a device that matches none gets other.
     */
    public boolean isEnabledForCurrentDevice() {
        if (CommonUtils.isMiui()) return miui;
        if (CommonUtils.isOppo()) return oppo;
        if (CommonUtils.isBrand("VIVO")) return vivo;
        String manufacturer = Build.MANUFACTURER.toLowerCase();
        String brand = Build.BRAND.toLowerCase();
        if (manufacturer.contains("honor") || brand.contains("honor")) return honor;
        if (CommonUtils.isHuawei()) return huawei;
        return other;
    }
}
