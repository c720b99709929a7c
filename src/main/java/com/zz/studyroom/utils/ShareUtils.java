/*
 * Sends share requests to QQ and WeChat through their SDKs, either a motto image from
 * ShareMottoActivity or an invitation webpage from InviteAct. shareImageByTarget and shareInvite
 * turn a SharePlatform value into a call to one of the four senders. Each sender builds a new
 * request (a Bundle for QQ, a SendMessageToWX.Req for WeChat) and hands it to the SDK, and no
 * state is kept between calls. The WeChat senders first check that WeChat is installed and show a
 * toast instead of sending; the QQ senders make no such check.
 */
package com.zz.studyroom.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.InviteAct;
import com.zz.studyroom.activity.ShareMottoActivity;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;
/**
 * Declared abstract so it cannot be instantiated directly; every member is static.
 */
public abstract class ShareUtils {

    /**
     * 分享图片到QQ
     */
    public static void shareImageToQQ(ShareMottoActivity shareMottoActivity, String imgPath, boolean profile) {
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imgPath);
        params.putString("appName", "清单自习室");

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", shareMottoActivity.getApplicationContext());
        ShareCallback iUiListener = new ShareCallback(1);
        // The branches differ only in the extra "cflag" entry: ZONE passes true and QQ passes
        // false, and both use the same req_type and shareToQQ call.
        if (profile) {
            params.putInt("req_type", 5);
            params.putInt("cflag", 1);
            mTencent.shareToQQ(shareMottoActivity, params, iUiListener);
        } else {
            params.putInt("req_type", 5);
            mTencent.shareToQQ(shareMottoActivity, params, iUiListener);
        }
    }

    /**
     * 分享网页到QQ空间或QQ好友
     */
    public static void shareWebpageToQzone(InviteAct inviteAct, String url, boolean image) {
        final Bundle params = new Bundle();
        params.putString("title", "帮我点一下Thanks♪(･ω･)ﾉ");
        params.putString("summary", "好友赠送您30天高级会员");
        params.putString("targetUrl", url);
        params.putString("imageUrl", "http://image.invite-host.example/share_logo.png");
        params.putString("appName", "清单自习室");

        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", inviteAct.getApplicationContext());
        ShareCallback iUiListener = new ShareCallback(0);
        // When image is true, the list stored under the same "imageUrl" key replaces the string
        // put above, and the request goes to shareToQzone; otherwise the string stays and
        // shareToQQ is used.
        if (image) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add("http://image.invite-host.example/share_logo.png");
            params.putStringArrayList("imageUrl", imageUrls);
            params.putInt("req_type", 1);
            mTencent.shareToQzone(inviteAct, params, iUiListener);
        } else {
            params.putInt("req_type", 1);
            mTencent.shareToQQ(inviteAct, params, iUiListener);
        }
    }

    /**
     * 分享邀请函
     */
    public static void shareInvite(InviteAct activity, SharePlatform type) {
        // The current user id is appended as the invite code, so a user id of 42 gives a link
        // ending in "?inviteCode=42".
        String targetUrl = "https://www.invite-host.example/#/Invite?inviteCode=" + AppUtils.getUserId();
        // A null type throws NullPointerException at this switch, and a platform with no matching
        // case sends nothing.
        switch (type) {
            case WX:
                ShareUtils.shareWebpageToWeChat(activity, targetUrl, false);
                break;
            case PENGYOU:
                ShareUtils.shareWebpageToWeChat(activity, targetUrl, true);
                break;
            // ZONE and QQ both go through shareWebpageToQzone, and the boolean picks the
            // Qzone flow.
            case ZONE:
                ShareUtils.shareWebpageToQzone(activity, targetUrl, true);
                break;
            case QQ:
                ShareUtils.shareWebpageToQzone(activity, targetUrl, false);
                break;
        }
    }

    /**
     * 根据分享的目标，选择分享图片的方式
     */
    public static void shareImageByTarget(ShareMottoActivity shareMottoActivity, String imgPath, SharePlatform target) {
        // Uses the same mapping as shareInvite: PENGYOU and ZONE pass true to get the timeline
        // scene or the cflag variant, while WX and QQ pass false.
        switch (target) {
            case WX:
                ShareUtils.shareImageToWeChat(shareMottoActivity, imgPath, false);
                break;
            case PENGYOU:
                ShareUtils.shareImageToWeChat(shareMottoActivity, imgPath, true);
                break;
            case ZONE:
                ShareUtils.shareImageToQQ(shareMottoActivity, imgPath, true);
                break;
            case QQ:
                ShareUtils.shareImageToQQ(shareMottoActivity, imgPath, false);
                break;
        }
    }

    /**
     * 分享图片到微信
     */
    public static void shareImageToWeChat(ShareMottoActivity shareMottoActivity, String imgPath, boolean profile) {
        IWXAPI api = WXAPIFactory.createWXAPI(shareMottoActivity, "YOUR_WECHAT_APP_ID");
        // The check comes before any message is built, so the method returns right after the toast
        // and sends nothing.
        if (!api.isWXAppInstalled()) {
            AppUtils.showShortToast(shareMottoActivity, "您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        // The image is passed to WeChat as a local file path, not as decoded bytes.
        imgObj.setImagePath(imgPath);

        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        // True posts to the Moments timeline scene; false sends to a single chat session.
        if (profile) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * Builds a webpage card for the invite link with the same fixed title and description as the
     * QQ path; profile picks the scene just as in shareImageToWeChat.
     */
    public static void shareWebpageToWeChat(InviteAct activity, String targetUrl, boolean profile) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            AppUtils.showShortToast(activity, "您还没有安装微信");
            return;
        }

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = targetUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "帮我点一下Thanks♪(･ω･)ﾉ";
        msg.description = "好友赠送您30天高级会员";
        // The thumbnail is decoded from the bundled share_logo drawable on every call, whereas the
        // QQ path points at a remote logo URL.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "webpage";
        req.message = msg;
        if (profile) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }
}
