package wxlogin;

import com.fenvevex.event.QqOrWxLoginEvent;
import com.zz.studyroom.utils.StudyRoomHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Last step of the WeChat login, run on the main thread with the WeChat profile: the nickname and
 * photo are stored like a QQ login's and posted as a TYPE_WX QqOrWxLoginEvent.
 */
public final class UserInfoTask implements Runnable {
    public final String headImgUrl;
    public final String nickname;
    public final String gender;
    public final String province;
    public final String city;
    public final String country;

    public UserInfoTask(String headImgUrl, String nickname, String gender, String province, String city, String country) {
        this.headImgUrl = headImgUrl;
        this.nickname = nickname;
        this.gender = gender;
        this.province = province;
        this.city = city;
        this.country = country;
    }

    @Override
    public void run() {
        StudyRoomHelper.putPref("USER_NICKNAME", nickname);
        StudyRoomHelper.putPref("USER_PHOTO", headImgUrl);
        QqOrWxLoginEvent event = new QqOrWxLoginEvent();
        event.setType(QqOrWxLoginEvent.TYPE_WX);
        event.setNickName(nickname);
        event.setUserPhoto(headImgUrl);
        event.setSex(gender);
        event.setProvince(province);
        event.setCity(city);
        event.setCountry(country);
        EventBus.getDefault().post(event);
    }
}
