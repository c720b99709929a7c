/*
 * Shares an article through the WeChat SDK or the Tencent QQ SDK, chosen by the channel. Every
 * channel links to the same web address, built from the article id. WX and PENGYOU send a webpage
 * message with the title, the summary and a bundled logo thumbnail. The other channels pass the
 * same title, summary and link in a Bundle.
 */
package tools;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.zz.studyroom.R;
import com.zz.studyroom.bean.InfoBean;
import com.zz.studyroom.utils.AppUtils;
import com.zz.studyroom.utils.ShareCallback;

import java.util.ArrayList;

/** Shares an article (its web page, title and summary) to WeChat, Moments, Qzone or QQ. */
public final class ShareUtils {
    public enum ShareChannel { WX, PENGYOU, ZONE, QQ }

    private ShareUtils() {
    }

    public static void share(Activity activity, InfoBean info, ShareChannel channel) {
        String targetUrl = "https://www.invite-host.example/#/Article?id=" + info.getId();
        // WX and PENGYOU both take this branch and differ only in the scene set below; every other
        // channel falls through to the QQ path.
        if (channel == ShareChannel.WX || channel == ShareChannel.PENGYOU) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
            // When the WeChat app is missing, a toast is shown and nothing is sent.
            if (!api.isWXAppInstalled()) {
                AppUtils.showShortToast(activity, "您还没有安装微信");
                return;
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = targetUrl;
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = info.getTitle();
            msg.description = info.getSummary();
            msg.setThumbImage(BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_logo));
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "webpage";
            req.message = msg;
            // PENGYOU posts to the timeline scene; WX sends to a chat session.
            req.scene = channel == ShareChannel.PENGYOU ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            api.sendReq(req);
            return;
        }
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", info.getTitle());
        params.putString("summary", info.getSummary());
        params.putString("targetUrl", targetUrl);
        params.putString("appName", "清单自习室");
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity.getApplicationContext());
        // ZONE adds an empty imageUrl list and goes to shareToQzone. QQ, or any channel not
        // matched above, goes to shareToQQ. Both report to a ShareCallback built with 0.
        if (channel == ShareChannel.ZONE) {
            params.putStringArrayList("imageUrl", new ArrayList<>());
            tencent.shareToQzone(activity, params, new ShareCallback(0));
        } else {
            tencent.shareToQQ(activity, params, new ShareCallback(0));
        }
    }
}
