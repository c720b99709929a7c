package com.zz.studyroom.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.SupportHelpers;
import android.text.TextUtils;
import android.util.Base64;

import api.BaseShareApi;
import api.SdkConstants;
import auth.AuthHolder;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zz.studyroom.R;
import com.zz.studyroom.activity.InviteAct;
import com.zz.studyroom.activity.ShareMottoActivity;
import dialog.InstallQQDialog;
import guard.SdkGuard;
import listener.ListenerRegistry;
import log.SdkLog;
import qqopen.QQOpenClient;
import report.ShareReporter;
import share.QQSharer;
import share.QzoneSharer;
import stats.OpenStats;
import token.OpenToken;
import util.OpenUtil;
import util.VersionUtil;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Set;

import org.json.JSONObject;

public abstract class ShareUtils {

    /**
     * 分享图片到QQ
     */
    public static void shareImageToQQ(ShareMottoActivity shareMottoActivity, String imgPath, boolean profile) {
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imgPath);
        params.putString("appName", "清单自习室");

        QQOpenClient mTencent = QQOpenClient.createInstance2(shareMottoActivity.getApplicationContext());
        ShareCallback iUiListener = new ShareCallback(1);
        // Both targets send req_type 5. The Qzone target additionally sets cflag 1;
        // shareImageByTarget passes true only for QZONE.
        if (profile) {
            params.putInt("req_type", 5);
            params.putInt("cflag", 1);
            mTencent.shareToQQ2(shareMottoActivity, params, iUiListener);
        } else {
            params.putInt("req_type", 5);
            mTencent.shareToQQ2(shareMottoActivity, params, iUiListener);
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

        QQOpenClient mTencent = QQOpenClient.createInstance2(inviteAct.getApplicationContext());
        ShareCallback iUiListener = new ShareCallback(0);
        if (image) {
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add("http://image.invite-host.example/share_logo.png");
            // For Qzone the single imageUrl string set above is replaced by a list under the same
            // key. The QQ friend branch keeps the string form.
            params.putStringArrayList("imageUrl", imageUrls);
            params.putInt("req_type", 1);
            SdkLog.info("openSDK_LOG.Tencent", "shareToQzone()");
            QQOpenClient.logApiCall("shareToQzone");
            // The Qzone sharer and the fallback QQ sharer both use the token held by the client's
            // auth holder.
            OpenToken token = (OpenToken) ((AuthHolder) mTencent.authHolder).token;
            QzoneSharer qzoneSharer = new QzoneSharer(token);
            qzoneSharer.reportType = "";
            qzoneSharer.needUrl = true;
            qzoneSharer.needTitle = false;
            SdkLog.info("openSDK_LOG.QzoneShare", "shareToQzone() -- start");
            // When SdkGuard blocks, the whole Qzone flow is skipped and nothing is launched.
            if (!SdkGuard.shouldBlock("openSDK_LOG.QzoneShare", iUiListener)) {
                String title = params.getString("title");
                String summary = params.getString("summary");
                String targetUrl = params.getString("targetUrl");
                ArrayList<String> imageUrlList = params.getStringArrayList("imageUrl");
                CharSequence applicationLabel = inviteAct.getPackageManager().getApplicationLabel(inviteAct.getApplicationInfo());
                String appName;
                if (applicationLabel != null) {
                    appName = applicationLabel.toString();
                } else {
                    appName = null;
                }
                // The app label takes priority over the passed appName, which is used only when
                // the label is null. Labels longer than 20 characters keep 20 characters plus
                // "..."; for example, 25 characters become 23.
                if (appName == null) {
                    appName = params.getString("appName");
                } else if (appName.length() > 20) {
                    appName = appName.substring(0, 20) + "...";
                }
                int shareType = params.getInt("req_type");
                SdkLog.error("openSDK_LOG.QzoneShare", "shareToQzone() get SHARE_TO_QZONE_KEY_TYPE: " + shareType);
                if (shareType == 5) {
                    qzoneSharer.reportType = "2";
                } else {
                    qzoneSharer.reportType = "1";
                }
                if (shareType == 1) {
                    SdkLog.error("openSDK_LOG.QzoneShare",
                            "-->shareToQzone, SHARE_TO_QZONE_TYPE_IMAGE_TEXT needTitle = true");
                    qzoneSharer.needUrl = true;
                    qzoneSharer.needTitle = true;
                } else if (shareType == 5) {
                    SdkLog.error("openSDK_LOG.QzoneShare",
                            "shareToQzone() error--end\u8bf7\u9009\u62e9\u652f\u6301\u7684\u5206\u4eab\u7c7b\u578b");
                    ShareReporter.getInstance();
                    return;
                } else if (shareType == 7) {
                    qzoneSharer.needTitle = false;
                    qzoneSharer.needUrl = false;
                } else {
                    // With neither title nor summary, images alone allow a share without a URL.
                    // Otherwise a title is built from appName and a URL is required.
                    if (OpenUtil.isEmpty(title) && OpenUtil.isEmpty(summary)) {
                        if (imageUrlList != null && imageUrlList.size() != 0) {
                            qzoneSharer.needUrl = false;
                        } else {
                            title = SupportHelpers.concat("\u6765\u81ea", appName, "\u7684\u5206\u4eab");
                            qzoneSharer.needUrl = true;
                        }
                    } else {
                        qzoneSharer.needUrl = true;
                    }
                    SdkLog.error("openSDK_LOG.QzoneShare",
                            "-->shareToQzone, default needTitle = true, shareType = " + shareType);
                    qzoneSharer.needTitle = true;
                }
                // With no SD card and QQ below 4.5.0 the share stops here, with no callback to the
                // listener.
                if (!OpenUtil.hasSdcard() && OpenUtil.isQQVersionBelow(inviteAct, "4.5.0")) {
                    SdkLog.error("openSDK_LOG.QzoneShare", "shareToQzone() sdcard is null--end");
                    ShareReporter.getInstance();
                } else {
                    // When a URL is required it must be non-empty and pass isValidUrl, or the
                    // share ends early.
                    if (qzoneSharer.needUrl) {
                        if (TextUtils.isEmpty(targetUrl)) {
                            SdkLog.error("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl null error--end");
                            ShareReporter.getInstance();
                            return;
                        }
                        if (!OpenUtil.isValidUrl(targetUrl)) {
                            SdkLog.error("openSDK_LOG.QzoneShare", "shareToQzone() targetUrl error--end");
                            ShareReporter.getInstance();
                            return;
                        }
                    }
                    // A missing title ends the flow when needTitle is set. Otherwise long text is
                    // capped before sending.
                    if (qzoneSharer.needTitle && OpenUtil.isEmpty(title)) {
                        SdkLog.error("openSDK_LOG.QzoneShare", "shareToQzone() title is null--end");
                        ShareReporter.getInstance();
                    } else {
                        // Title is cut to 200 and summary to 600 characters through
                        // OpenUtil.truncate. Shorter values are left as given.
                        if (!OpenUtil.isEmpty(title) && title.length() > 200) {
                            params.putString("title", OpenUtil.truncate(title, 200));
                        }
                        if (!OpenUtil.isEmpty(summary) && summary.length() > 600) {
                            params.putString("summary", OpenUtil.truncate(summary, 600));
                        }
                        // Writes back the possibly shortened app label so the outgoing app_name
                        // uses it.
                        if (!TextUtils.isEmpty(appName)) {
                            params.putString("appName", appName);
                        }
                        if (imageUrlList != null && imageUrlList.size() != 0) {
                            // 去掉既不是网络地址也不是本地文件的图片
                            for (int index = 0; index < imageUrlList.size(); index++) {
                                String imageUrl = imageUrlList.get(index);
                                if (!OpenUtil.isValidUrl(imageUrl)
                                        && (imageUrl == null || !SupportHelpers.isLocalFile(imageUrl))) {
                                    imageUrlList.remove(index);
                                    index--;
                                }
                            }
                            // If every image was dropped as neither a valid URL nor a local file,
                            // the share ends here with only a report call and no listener
                            // callback.
                            if (imageUrlList.size() == 0) {
                                SdkLog.error("openSDK_LOG.QzoneShare",
                                        "shareToQzone() MSG_PARAM_IMAGE_URL_FORMAT_ERROR--end");
                                ShareReporter.getInstance();
                                return;
                            }
                            params.putStringArrayList("imageUrl", imageUrlList);
                        }
                        // QQ 4.6.0 and above takes an mqqapi URL through an Intent. Older versions
                        // fall to the QQ share or install-dialog branch below.
                        if (!OpenUtil.isQQVersionBelow(inviteAct, "4.6.0")) {
                            SdkLog.info("openSDK_LOG.QzoneShare", "shareToQzone() qqver greater than 4.6.0");
                            SdkLog.info("openSDK_LOG.QzoneShare", "doshareToQzone() --start");
                            StringBuffer buffer = new StringBuffer("mqqapi://share/to_qzone?src_type=app&version=1&file_type=news");
                            BaseShareApi.appendCommonParams(buffer);
                            ArrayList<String> shareImageUrls = params.getStringArrayList("imageUrl");
                            String shareTitle = params.getString("title");
                            String shareSummary = params.getString("summary");
                            String shareTargetUrl = params.getString("targetUrl");
                            String audioUrl = params.getString("audio_url");
                            // Defaults to 1 when req_type is absent.
                            int reqType = params.getInt("req_type", 1);
                            String shareAppName = params.getString("appName");
                            String miniProgramAppId = params.getString("mini_program_appid");
                            String miniProgramPath = params.getString("mini_program_path");
                            String miniProgramType = params.getString("mini_program_type");
                            // cflag defaults to 0 in this branch because nothing in this path sets
                            // it.
                            int cflag = params.getInt("cflag", 0);
                            String qqExtStr = params.getString("share_qq_ext_str");
                            // extMap 转成 JSON 字符串
                            String qzoneExtStr;
                            // extMap entries are turned into one JSON object string. A missing or
                            // empty bundle, or any exception while building it, gives "" and
                            // share_qzone_ext_str is then left out.
                            try {
                                Bundle extMap = params.getBundle("extMap");
                                if (extMap != null) {
                                    Set<String> keys = extMap.keySet();
                                    JSONObject extJson = new JSONObject();
                                    for (String key : keys) {
                                        extJson.put(key, extMap.get(key));
                                    }
                                    if (keys.size() > 0) {
                                        qzoneExtStr = extJson.toString();
                                    } else {
                                        qzoneExtStr = "";
                                    }
                                } else {
                                    qzoneExtStr = "";
                                }
                            } catch (Exception e) {
                                SdkLog.exception("openSDK_LOG.QzoneShare", "ShareToQzone()  --error parse extmap", e);
                                qzoneExtStr = "";
                            }
                            String openId = token.getOpenId();
                            SdkLog.debug("openSDK_LOG.QzoneShare", "openId:" + openId);
                            if (shareImageUrls != null && shareImageUrls.size() > 0) {
                                String imagePath = shareImageUrls.get(0);
                                // The first image path is URL-encoded, then Base64-encoded with
                                // flag 2 (NO_WRAP, so the value has no line breaks). Other fields
                                // are Base64 only. Only the first list entry is sent.
                                buffer.append("&image_url=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(URLEncoder.encode(imagePath)), 2));
                                // A local path also gets an image_uri in addition to image_url.
                                // Files outside the app-specific directory are first copied into
                                // an images folder so a Uri can be built for them.
                                if (!OpenUtil.isValidUrl(imagePath)) {
                                    // 本地图片不在应用专属目录时先复制过去，再转成 Uri
                                    String imageUri = null;
                                    try {
                                        boolean isAppSpecificDir = OpenUtil.isAppSpecificDir(imagePath);
                                        SdkLog.info("openSDK_LOG.Util",
                                                "doPublishMood() check file: isAppSpecificDir=" + isAppSpecificDir);
                                        boolean canResolve = true;
                                        if (!isAppSpecificDir) {
                                            Context context = OpenUtil.appContext;
                                            File imagesDir = null;
                                            if (context != null) {
                                                File[] externalFilesDirs;
                                                try {
                                                    // getExternalFilesDirs can throw. Any Throwable is
                                                    // treated as "no external dir" and the cache dir is
                                                    // used instead.
                                                    externalFilesDirs = context.getExternalFilesDirs("Images");
                                                } catch (Throwable e) {
                                                    SdkLog.exception("openSDK_LOG.Util", "getExternalFilesDirs exception", e);
                                                    externalFilesDirs = null;
                                                }
                                                if (externalFilesDirs != null && externalFilesDirs.length > 0) {
                                                    imagesDir = externalFilesDirs[0];
                                                }
                                            }
                                            String copyDir = null;
                                            if (imagesDir != null) {
                                                copyDir = imagesDir.getAbsolutePath() + File.separator + SdkConstants.IMAGE_DIR_NAME;
                                            } else {
                                                File cacheDir = OpenUtil.appContext.getCacheDir();
                                                // With neither an external files dir nor a cache
                                                // dir, no copy target exists. canResolve stays false
                                                // and no image_uri is appended.
                                                if (cacheDir == null) {
                                                    SdkLog.error("openSDK_LOG.Util", "getMediaFileUri error, cacheDir is null");
                                                    canResolve = false;
                                                } else {
                                                    copyDir = cacheDir.getAbsolutePath() + File.separator
                                                            + SdkConstants.IMAGE_DIR_NAME;
                                                }
                                            }
                                            if (canResolve) {
                                                File sourceFile = new File(imagePath);
                                                String absolutePath = sourceFile.getAbsolutePath();
                                                String name = sourceFile.getName();
                                                // The copy keeps the source file name. For example,
                                                // /x/a.png becomes <copyDir>/a.png, replacing any
                                                // earlier copy with the same name.
                                                imagePath = copyDir + File.separator + name;
                                                // On copy failure imagePath becomes null before the
                                                // Uri lookup below.
                                                if (!OpenUtil.copyFile(absolutePath, imagePath)) {
                                                    imagePath = null;
                                                }
                                            }
                                        }
                                        if (canResolve) {
                                            Uri uri = OpenUtil.getFileUri(inviteAct, imagePath);
                                            if (uri != null) {
                                                imageUri = uri.toString();
                                            }
                                        }
                                    } catch (Exception e) {
                                        SdkLog.exception("openSDK_LOG.Util", "getMediaFileUri error", e);
                                        imageUri = null;
                                    }
                                    if (!TextUtils.isEmpty(imageUri)) {
                                        buffer.append("&image_uri="
                                                + Base64.encodeToString(OpenUtil.toUtf8Bytes(URLEncoder.encode(imageUri)), 2));
                                    }
                                }
                            }
                            if (!TextUtils.isEmpty(shareTitle)) {
                                buffer.append("&title=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(shareTitle), 2));
                            }
                            if (!TextUtils.isEmpty(shareSummary)) {
                                buffer.append("&description=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(shareSummary), 2));
                            }
                            if (!TextUtils.isEmpty("YOUR_QQ_APP_ID")) {
                                buffer.append("&share_id=YOUR_QQ_APP_ID");
                            }
                            if (!TextUtils.isEmpty(shareTargetUrl)) {
                                buffer.append("&url=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(shareTargetUrl), 2));
                            }
                            if (!TextUtils.isEmpty(shareAppName)) {
                                buffer.append("&app_name=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(shareAppName), 2));
                            }
                            if (!OpenUtil.isEmpty(openId)) {
                                buffer.append("&open_id=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(openId), 2));
                            }
                            if (!OpenUtil.isEmpty(audioUrl)) {
                                buffer.append("&audioUrl=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(audioUrl), 2));
                            }
                            // req_type and cflag are always appended, even when unset (defaults 1
                            // and 0). Every other field is appended only when non-empty.
                            buffer.append("&req_type=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(String.valueOf(reqType)), 2));
                            if (!TextUtils.isEmpty(miniProgramAppId)) {
                                buffer.append("&mini_program_appid="
                                        + Base64.encodeToString(OpenUtil.toUtf8Bytes(String.valueOf(miniProgramAppId)), 2));
                            }
                            if (!TextUtils.isEmpty(miniProgramPath)) {
                                buffer.append("&mini_program_path="
                                        + Base64.encodeToString(OpenUtil.toUtf8Bytes(String.valueOf(miniProgramPath)), 2));
                            }
                            if (!TextUtils.isEmpty(miniProgramType)) {
                                buffer.append("&mini_program_type="
                                        + Base64.encodeToString(OpenUtil.toUtf8Bytes(String.valueOf(miniProgramType)), 2));
                            }
                            if (!OpenUtil.isEmpty(qqExtStr)) {
                                buffer.append("&share_qq_ext_str=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(qqExtStr), 2));
                            }
                            if (!TextUtils.isEmpty(qzoneExtStr)) {
                                buffer.append("&share_qzone_ext_str=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(qzoneExtStr), 2));
                            }
                            buffer.append("&cflag=" + Base64.encodeToString(OpenUtil.toUtf8Bytes(String.valueOf(cflag)), 2));
                            SdkLog.debug("openSDK_LOG.QzoneShare", "doshareToQzone, url: " + buffer.toString());
                            Context context = OpenUtil.appContext;
                            // The share is reported before the Intent is started.
                            OpenStats.report(context, token, "shareToNativeQQ");
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(buffer.toString()));
                            intent.putExtra("pkg_name", inviteAct.getPackageName());
                            Bundle reportParams = OpenUtil.buildReportBundle(token.accountId, "11", "3", "ANDROIDQQ.SHARETOQZ.XX",
                                    "YOUR_QQ_APP_ID", qzoneSharer.reportType, "", "", "0", "1", "0");
                            intent.putExtra(SdkConstants.EXTRA_REPORT_PARAMS, reportParams);
                            if (OpenUtil.isQQVersionBelow(inviteAct, "4.6.0")) {
                                ListenerRegistry.getInstance().setListener(11104, iUiListener);
                                BaseShareApi.startActivityForResult(inviteAct, intent, 11104);
                                SdkLog.info("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is < 4.6.0");
                            } else {
                                SdkLog.info("openSDK_LOG.QzoneShare", "doShareToQzone() -- QQ Version is > 4.6.0");
                                // Only one shareToQzone listener is kept. A previous listener that
                                // gets replaced is logged and not called.
                                if (ListenerRegistry.getInstance().replaceListener("shareToQzone", iUiListener) != null) {
                                    SdkLog.info("openSDK_LOG.QzoneShare", "doShareToQzone() -- do listener onCancel()");
                                }
                                // Request code 10104 is used with the assist activity. The 11104
                                // path above registers its listener by code instead of by name.
                                BaseShareApi.startAssistActivity(inviteAct, 10104, intent, false);
                            }
                            SdkLog.info("openSDK_LOG", "doShareToQzone() --end");
                        } else {
                            BaseShareApi baseApi = qzoneSharer;
                            // QQ 4.2.0 up to but not including 4.6.0 falls back to a plain QQ
                            // share of the same params. Older versions get an install dialog
                            // instead.
                            if (VersionUtil.compareQQVersion(inviteAct, "4.2.0") >= 0
                                    && VersionUtil.compareQQVersion(inviteAct, "4.6.0") < 0) {
                                SdkLog.warn("openSDK_LOG.QzoneShare",
                                        "shareToQzone() qqver between 4.2.0 and 4.6.0, will use qqshare");
                                QQSharer qqSharer = new QQSharer(token);
                                if (imageUrlList != null && imageUrlList.size() > 0) {
                                    String firstImage = imageUrlList.get(0);
                                    // On these versions a pure-image share needs a local first
                                    // image. A network image ends the flow here.
                                    if (shareType == 5 && (firstImage == null || !SupportHelpers.isLocalFile(firstImage))) {
                                        SdkLog.error("openSDK_LOG.QzoneShare",
                                                "shareToQzone()\u624bQ\u7248\u672c\u8fc7\u4f4e\uff0c\u7eaf\u56fe\u5206\u4eab\u4e0d\u652f\u6301\u7f51\u8def\u56fe\u7247");
                                        ShareReporter.getInstance();
                                        return;
                                    }
                                    // Only the first image is passed on, as imageLocalUrl.
                                    params.putString("imageLocalUrl", firstImage);
                                }
                                // cflag 1 is set only from QQ 4.5.0 on.
                                if (!OpenUtil.isQQVersionBelow(inviteAct, "4.5.0")) {
                                    params.putInt("cflag", 1);
                                }
                                qqSharer.shareToQQ(inviteAct, params, iUiListener);
                            } else {
                                SdkLog.warn("openSDK_LOG.QzoneShare",
                                        "shareToQzone() qqver below 4.2.0, will show download dialog");
                                new InstallQQDialog(inviteAct, baseApi.getActionName(), null, (OpenToken) baseApi.token).show();
                            }
                        }
                        SdkLog.info("openSDK_LOG.QzoneShare", "shareToQzone() --end");
                    }
                }
            }
        } else {
            // A false flag means a QQ friend share: a link share (req_type 1) sent through the
            // client.
            params.putInt("req_type", 1);
            mTencent.shareToQQ2(inviteAct, params, iUiListener);
        }
    }

    /**
     * 分享邀请函
     */
    public static void shareInvite(InviteAct activity, ShareConstants type) {
        // The invite code in the link is the current user id, so each user shares a distinct URL.
        String targetUrl = "https://www.invite-host.example/#/Invite?inviteCode=" + AppUtils.getUserId();
        switch (type) {
            case WECHAT:
                ShareUtils.shareWebpageToWeChat(activity, targetUrl, false);
                break;
            case WECHAT_TIME_LINE:
                ShareUtils.shareWebpageToWeChat(activity, targetUrl, true);
                break;
            // QZONE and QQFRIEND both go through shareWebpageToQzone, and the boolean picks the
            // Qzone flow.
            case QZONE:
                ShareUtils.shareWebpageToQzone(activity, targetUrl, true);
                break;
            case QQFRIEND:
                ShareUtils.shareWebpageToQzone(activity, targetUrl, false);
                break;
        }
    }

    /**
     * 根据分享的目标，选择分享图片的方式
     */
    public static void shareImageByTarget(ShareMottoActivity shareMottoActivity, String imgPath, ShareConstants target) {
        switch (target) {
            case WECHAT:
                ShareUtils.shareImageToWeChat(shareMottoActivity, imgPath, false);
                break;
            case WECHAT_TIME_LINE:
                ShareUtils.shareImageToWeChat(shareMottoActivity, imgPath, true);
                break;
            case QZONE:
                ShareUtils.shareImageToQQ(shareMottoActivity, imgPath, true);
                break;
            case QQFRIEND:
                ShareUtils.shareImageToQQ(shareMottoActivity, imgPath, false);
                break;
        }
    }

    /**
     * 分享图片到微信
     */
    public static void shareImageToWeChat(ShareMottoActivity shareMottoActivity, String imgPath, boolean profile) {
        // Without WeChat installed, a toast is shown and nothing is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(shareMottoActivity, "YOUR_WECHAT_APP_ID");
        if (!api.isWXAppInstalled()) {
            AppUtils.showShortToast(shareMottoActivity, "您还没有安装微信");
            return;
        }
        WXImageObject imgObj = new WXImageObject();
        // The image is referenced by path, so imgPath must point to a file WeChat can read when
        // the request is handled.
        imgObj.setImagePath(imgPath);

        WXMediaMessage msg = new WXMediaMessage(imgObj);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img";
        req.message = msg;
        // true posts to the timeline (Moments) and false to a chat session.
        if (profile) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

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
        // The thumbnail is decoded from the bundled share_logo drawable on every call.
        Bitmap bmp = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo);
        msg.setThumbImage(bmp);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string is fixed, so responses to repeated webpage shares cannot be told
        // apart by it.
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
