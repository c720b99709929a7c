/*
 * A single Handler subclass whose fixed taskType picks one of several message protocols. Type 1
 * turns a payment result map into an OrderPayResultEvent. Type 2 runs a login chain: it checks the
 * token, refreshes it when needed, then fetches the user's profile, and each step issues the
 * request for the next one. Type 0 serves IdentifierManager: it reads one value from a content
 * provider into IdentifierManager.queryResult and notifies IdentifierManager.lock. Any other type
 * serves VmsClient the same way, through its idProvider, fields and lock. In both query paths, a
 * blocked caller waits on the lock.
 */
package app.handler;

import android.database.Cursor;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.fenvevex.event.OrderPayResultEvent;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.wxapi.WXUserInfoActivity;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

import vms.VmsClient;

import wxlogin.UserInfoTask;

public final class TaskHandler extends Handler {
    /**
     * Set at construction and never changed, so one handler always follows the same branch.
     */
    public final int taskType;

    /**
     * With no Looper given, the Handler binds to the calling thread's looper, which must exist.
     */
    public TaskHandler(int taskType) {
        this.taskType = taskType;
    }

    public TaskHandler(Looper looper, int taskType) {
        super(looper);
        this.taskType = taskType;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (this.taskType) {
            case 1:
                // Only message 99 is handled, and msg.obj must be a Map with a resultStatus entry.
                if (msg.what != 99) {
                    return;
                }
                String resultStatus = (String) ((Map) msg.obj).get("resultStatus");
                CommonUtils.log("AliPay Result=" + resultStatus);
                // Status "9000" posts OrderPayResultEvent(0); any other status posts -2.
                if (resultStatus.equals("9000")) {
                    EventBus.getDefault().post(new OrderPayResultEvent(0));
                    return;
                } else {
                    EventBus.getDefault().post(new OrderPayResultEvent(-2));
                    return;
                }
            default:
                if (msg.what != 11) {
                    Log.e("VMS_SDK_Client", "message type valid");
                    return;
                }
                // Type and appid come from the Bundle built by the sender; a missing appid reads
                // as null.
                int type = msg.getData().getInt("type");
                String appid = msg.getData().getString("appid");
                try {
                    String oaid_result = VmsClient.idProvider.queryId(type, appid);
                    // Report codes 8, 9 and 10 tag oaid, vaid and aaid in that order.
                    switch (type) {
                        case 0:
                            VmsClient.oaid = oaid_result;
                            VmsClient.reportId(8, VmsClient.oaid);
                            break;
                        case 1:
                            if (oaid_result != null) {
                                VmsClient.vaid = oaid_result;
                            } else {
                                Log.e("VMS_SDK_Client", "get vaid failed");
                            }
                            // When the result is null, the vaid stored earlier stays and is
                            // reported again; aaid below behaves the same.
                            VmsClient.reportId(9, VmsClient.vaid);
                            break;
                        case 2:
                            if (oaid_result != null) {
                                VmsClient.aaid = oaid_result;
                            } else {
                                Log.e("VMS_SDK_Client", "get aaid failed");
                            }
                            VmsClient.reportId(10, VmsClient.aaid);
                            break;
                        case 3:
                            if (oaid_result == null) {
                                Log.e("VMS_SDK_Client", "get udid failed");
                                break;
                            }
                            break;
                        case 4:
                            break;
                        case 5:
                            if (oaid_result == null) {
                                Log.e("VMS_SDK_Client", "get guid failed");
                                break;
                            }
                            break;
                    }
                } catch (Exception e) {
                    Log.e("VMS_SDK_Client", "readException:" + e.toString());
                }
                // The notify sits outside the try, so the waiting caller wakes even when queryId
                // throws.
                synchronized (VmsClient.lock) {
                    VmsClient.lock.notify();
                }
                return;
            case 2:
                int what = msg.what;
                BaseBundle bundle = msg.getData();
                if (what == 2) {
                    try {
                        // errcode 0 leads to a user-info request with the stored token; any other
                        // value asks for a token refresh. The last argument, 4 or 3, matches the
                        // what values handled in this case.
                        if (new JSONObject(bundle.getString("result")).getInt("errcode") == 0) {
                            CommonUtils.requestUrl(WXUserInfoActivity.handler, "https://api.weixin.qq.com/sns/userinfo?access_token=" + WXUserInfoActivity.accessToken + "&openid=" + WXUserInfoActivity.openId, 4);
                            return;
                        } else {
                            CommonUtils.requestUrl(WXUserInfoActivity.handler, "https://api.weixin.qq.com/sns/oauth2/refresh_token?appid=YOUR_WECHAT_APP_ID&grant_type=refresh_token&refresh_token=" + WXUserInfoActivity.refreshToken, 3);
                            return;
                        }
                    } catch (JSONException e2) {
                        CommonUtils.logError(e2.getMessage());
                        return;
                    }
                } else if (what == 3) {
                    try {
                        JSONObject json = new JSONObject(bundle.getString("result"));
                        // The refreshed credentials replace the static fields before the user-info
                        // request reads them.
                        WXUserInfoActivity.openId = json.getString("openid");
                        WXUserInfoActivity.accessToken = json.getString("access_token");
                        WXUserInfoActivity.refreshToken = json.getString("refresh_token");
                        WXUserInfoActivity.scope = json.getString("scope");
                        CommonUtils.requestUrl(WXUserInfoActivity.handler, "https://api.weixin.qq.com/sns/userinfo?access_token=" + WXUserInfoActivity.accessToken + "&openid=" + WXUserInfoActivity.openId, 4);
                        return;
                    } catch (JSONException e3) {
                        CommonUtils.logError(e3.getMessage());
                        return;
                    }
                } else if (what == 4) {
                    try {
                        JSONObject json2 = new JSONObject(bundle.getString("result"));
                        String headimgurl = json2.getString("headimgurl");
                        String Nickname = json2.getString("nickname");
                        // The nickname is re-encoded: its bytes in the charset that detectCharset
                        // reports are decoded as UTF-8. An unknown charset name throws
                        // UnsupportedEncodingException, which is logged below.
                        String nickname_env = WXUserInfoActivity.detectCharset(Nickname);
                        String Nickname2 = new String(json2.getString("nickname").getBytes(nickname_env), "utf-8");
                        String gender = json2.getString("sex");
                        String province = json2.getString("province");
                        String city = json2.getString("city");
                        String country = json2.getString("country");
                        // Any missing key throws JSONException before this point, so nothing is
                        // saved or posted for a partial profile.
                        StudyRoomHelper.putSettingValue("WX_LOGIN_UNION_ID", json2.getString("unionid"));
                        // The profile task runs on the thread of WXUserInfoActivity.handler.
                        WXUserInfoActivity.handler.post(new UserInfoTask(headimgurl, Nickname2, gender, province, city, country));
                        return;
                    } catch (JSONException e4) {
                        CommonUtils.logError(e4.getMessage());
                        return;
                    } catch (UnsupportedEncodingException e5) {
                        CommonUtils.logError(e5.getMessage());
                        return;
                    }
                } else {
                    return;
                }
            case 0:
                if (msg.what != 11) {
                    Log.e("VMS_IDLG_SDK_Client", "message type valid");
                    return;
                }
                int type2 = msg.getData().getInt("type");
                String appid2 = msg.getData().getString("appid");
                Uri uri = null;
                // Types 1 and 2 append appid to the path; other types not listed leave uri null.
                switch (type2) {
                    case 0:
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
                        break;
                    case 1:
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/VAID_" + appid2);
                        break;
                    case 2:
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/AAID_" + appid2);
                        break;
                    case 4:
                        uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAIDSTATUS");
                        break;
                }
                Cursor cursor = IdentifierManager.provider.context.getContentResolver().query(uri, null, null, null, null);
                String oaid_result2 = null;
                if (cursor != null) {
                    // Only the first row's "value" column is read; a null cursor or an empty
                    // result leaves the answer null.
                    if (cursor.moveToNext()) {
                        oaid_result2 = cursor.getString(cursor.getColumnIndex("value"));
                    }
                    cursor.close();
                } else {
                    Log.d("VMS_IDLG_SDK_DB", "return cursor is null,return");
                }
                // queryResult must be written before notify, because the waiter reads it right
                // after waking.
                IdentifierManager.queryResult = oaid_result2;
                synchronized (IdentifierManager.lock) {
                    IdentifierManager.lock.notify();
                }
                return;
        }
    }
}
