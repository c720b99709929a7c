package utils;

import com.zz.studyroom.bean.HasPayBean;
import com.zz.studyroom.utils.StudyRoomHelper;

/**
 * Whether the user may open a paid course: logged in first, then VIP; tips says what is missing.
 */
public final class PayStatusManager {
    private PayStatusManager() {
    }

    public static HasPayBean getHasPayBean() {
        HasPayBean bean = new HasPayBean();
        bean.setUserLogin(StudyRoomHelper.isUserLoggedIn());
        bean.setHasPay(bean.isUserLogin() && StudyRoomHelper.isVip());
        if (!bean.isUserLogin()) {
            bean.setTips("请先登录账号");
        } else if (!bean.isHasPay()) {
            bean.setTips("开通会员后才能学习本课程");
        }
        return bean;
    }
}
