/*
 * Helpers for image upload: naming files, configuring the Qiniu upload manager, requesting an
 * upload token through the app server and turning stored image paths into full URLs.
 */
package com.zz.studyroom.utils;

import android.content.Context;
import android.text.format.DateFormat;

import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;
import com.zz.studyroom.bean.api.RequGetQiniuToken;
import com.zz.studyroom.bean.api.RequestMsg;

import java.util.Date;
import java.util.Random;

public abstract class ImageUtils {

    /**
     * Result has the form userId_yyMMddHHmmss_NNNNNN.jpg. The six digits come from separate
     * nextInt(10) calls, so leading zeros are kept. Two names for the same user in the same second
     * differ only by those digits.
     */
    public static String generateImageName() {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i=0; i<6; i++){
            sb.append(random.nextInt(10));
        }

        CharSequence dateFormat = DateFormat.format("yyMMddHHmmss", new Date());
        String filename = AppUtils.getUserId()+"_"+dateFormat+"_"+sb;
        return TextHelper.concatTwo(filename, ".jpg");
    }

    /**
     * Connect timeout 10 and response timeout 60 are in the units Qiniu's Configuration uses;
     * uploads go to FixedZone.zone2.
     */
    public static UploadManager createUploadManager() {
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)
                .useHttps(false)
                .responseTimeout(60)
                .zone(FixedZone.zone2)
                .build();
        return new UploadManager(config);
    }

    public static void requestQiniuToken(Context context, SuccessCallback callback) {
        // If no user is logged in, a long toast is shown and the callback is never invoked.
        if (!AppUtils.isUserLoggedIn()) {
            AppUtils.showLongToast(context, "请先登录账号");
            return;
        }
        QiniuApi api = ApiHolder.apiFactory.retrofit.create(QiniuApi.class);
        RequGetQiniuToken requBody = new RequGetQiniuToken();
        requBody.setValidKey("studyRoom");
        requBody.setUserID(AppUtils.getUserId());
        RequestMsg body = new RequestMsg();
        body.setData(requBody);
        // The key header is a signature that CommonUtils.buildSignKey builds over the inner
        // request object, not over the RequestMsg wrapper. QiniuTokenCallback receives the context
        // and the caller's callback.
        api.getQiniuToken(CommonUtils.buildSignKey(requBody), body).enqueue(new QiniuTokenCallback(context, callback));
    }

    public static String getFullImageUrl(String imageUrl) {
        if (AppUtils.isNullOrBlank(imageUrl)) {
            return "";
        } else {
            // Values already starting with http, including https, are returned unchanged; anything
            // else is treated as a path and prefixed with the image host base.
            if (!imageUrl.startsWith("http")) {
                imageUrl = "http://img.app-server.example/".concat(imageUrl);
            }
            return imageUrl;
        }
    }
}
