/*
 * Lets a signed-in user edit their profile: each tapped row opens a nickname, account or password
 * dialog, starts another screen, copies the user ID, opens the avatar picker after a monthly-limit
 * and permission check, or logs out by clearing stored login settings. Profile values live in
 * StudyRoomHelper settings, which are read both to fill the views and to build server requests.
 * Changes arrive as EventBus events, whose handlers redraw from settings and send signed UserApi
 * requests through Retrofit. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy, so handlers run only between those calls.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import views.ViewFinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.permission.PermissionLists;
import com.hjq.permissions.permission.base.IPermission;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.lxj.easyadapter.ItemClickDispatcher;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.dialog.PermissionTipsDialog;
import com.zz.studyroom.dialog.SetUserAccountDialog;
import com.zz.studyroom.dialog.SetUserNickNameDialog;
import com.zz.studyroom.dialog.SetUserPasswordDialog;
import com.fenvevex.event.UpdateUserAccountEvent;
import com.fenvevex.event.UpdateUserInfoEvent;
import com.fenvevex.event.UpdateUserPasswordEvent;
import com.fenvevex.event.LogoutEvent;
import com.zz.studyroom.fragment.PermissionTipsDismissListener;
import com.zz.studyroom.thirdpart.pictureSelector.GridImgUtil;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.UserApi;
import com.zz.studyroom.utils.ImageUtils;

import app.callback.ActivityCallbackDispatcher;

import handlers.AvatarCropEngine;
import app.handlers.UserEditCallback;

import java.util.Calendar;

import app.viewbinding.ActUserEditBinding;

import me.grantland.widget.AutofitTextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

import com.tencent.tauth.Tencent;

import app.compat.util.AppUtils;

public class UserEditActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_CODE = 0;
    /**
     * Built by hand in onCreate before EventBus registration, so every click and event handler can
     * rely on it being set.
     */
    public ActUserEditBinding binding;

    /**
     * Counts avatar changes per calendar month: if the stored month key matches the current one,
     * the stored count is incremented; otherwise counting restarts at 1. For example, a matching
     * month with count 2 stores 3, after which onClick refuses further picks that month.
     */
    public static void recordPhotoModify(UserEditActivity act) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January yields a key ending in "-0"; the same
        // expression is used in onClick, so the keys stay comparable.
        String calendar_str = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
        String USER_PHOTO_MODIFY_MONTH = StudyRoomHelper.getStringSetting("USER_PHOTO_MODIFY_MONTH", "");
        int tmp = 0;
        if (calendar_str.equals(USER_PHOTO_MODIFY_MONTH)) {
            tmp = StudyRoomHelper.getIntSetting("USER_PHOTO_MODIFY_COUNT", 0);
        }
        StudyRoomHelper.putSettingValue("USER_PHOTO_MODIFY_MONTH", calendar_str);
        StudyRoomHelper.putSettingValue("USER_PHOTO_MODIFY_COUNT", tmp + 1);
    }

    /**
     * Opens a single-image gallery with crop enabled; the selection result goes to an
     * ActivityCallbackDispatcher holding this activity and the number 20.
     */
    public final void openImagePicker() {
        PictureWindowAnimationStyle mWindowAnimationStyle = new PictureWindowAnimationStyle();
        mWindowAnimationStyle.setActivityEnterAnimation(R.anim.picture_anim_up_in);
        mWindowAnimationStyle.setActivityExitAnimation(R.anim.picture_anim_down_out);
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())// 图片
                .isGif(false)// 不显示gif图片
                .setImageEngine(GridImgUtil.pool)
                .setSelectionMode(1)// 单选
                .isDirectReturnSingle(false)// 单选模式下不直接返回
                .setImageSpanCount(3)// 每行显示个数
                .setCropEngine(new AvatarCropEngine())// 裁剪
                .forResult(new ActivityCallbackDispatcher(20, this));
    }

    @Override
    public void onClick(View v) {
        // Row IDs are checked in one if/else chain; the delete-account check below is a separate
        // if, but it only acts when the ID matches that row.
        int id = v.getId();
        if (id == R.id.ll_user_photo) {
            // The three-per-month limit applies only when CommonUtils.needsPhotoLimit() is true;
            // otherwise the picker path is reached directly.
            if (CommonUtils.needsPhotoLimit()) {
                // 本月修改头像不得超过3次
                Calendar calendar = Calendar.getInstance();
                String calendar_str = calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH);
                String USER_PHOTO_MODIFY_MONTH = StudyRoomHelper.getStringSetting("USER_PHOTO_MODIFY_MONTH", "");
                int USER_PHOTO_MODIFY_COUNT = 0;
                // A count stored under an older month is ignored, so the limit resets each month
                // without clearing the setting.
                if (calendar_str.equals(USER_PHOTO_MODIFY_MONTH)) {
                    USER_PHOTO_MODIFY_COUNT = StudyRoomHelper.getIntSetting("USER_PHOTO_MODIFY_COUNT", 0);
                }
                if (USER_PHOTO_MODIFY_COUNT >= 3) {
                    StudyRoomHelper.showShortToast(this, "头像每个月仅可修改3次");
                    return;
                }
            }

            String errorTips = "选择图片，需要访问存储/相机权限";
            IPermission permission = PermissionLists.getReadMediaImagesPermission();
            // With the read-images permission already granted the picker opens at once; otherwise
            // a tips dialog is shown, and its dismiss listener receives this activity, the dialog
            // and the number 17.
            boolean isGranted = XXPermissions.isGrantedPermissions(this, new IPermission[]{permission});
            if (isGranted) {
                // 直接打开图片选择器
                openImagePicker();
            } else {
                // 先显示提示弹框
                PermissionTipsDialog permissionTipsDialog = new PermissionTipsDialog(this, R.style.AppBottomSheetDialogTheme, errorTips);
                permissionTipsDialog.setOnDismissListener(new PermissionTipsDismissListener(this, permissionTipsDialog, 17));
                permissionTipsDialog.show();
            }

        } else if (id == R.id.ll_name) {
            // 设置用户昵称
            SetUserNickNameDialog dialog = new SetUserNickNameDialog(this);
            dialog.show();
        } else if (id == R.id.ll_account) {
            // 设置用户账号
            if (StudyRoomHelper.isAccountLoggedIn()) {
                // Account已经登陆了
                SetUserAccountDialog dialog = new SetUserAccountDialog(this);
                dialog.show();
            } else {
                // 跳转至添加账号页面
                StudyRoomHelper.startActivityFromContext(this, UserAddAccountAct.class, null);
            }
        } else if (id == R.id.ll_password) {
            // 设置用户密码
            if (StudyRoomHelper.isAccountLoggedIn()) {
                SetUserPasswordDialog dialog = new SetUserPasswordDialog(this);
                dialog.show();
            } else {
                // 跳转至添加账号页面
                StudyRoomHelper.startActivityFromContext(this, UserAddAccountAct.class, null);
            }
        } else if (id == R.id.ll_user_id) {
            try {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the user ID as plain text; any exception from the clipboard service is
                // caught and reported with a failure toast instead of crashing.
                ClipData cd = ClipData.newPlainText("Label", StudyRoomHelper.getUserId());
                cmb.setPrimaryClip(cd);
                StudyRoomHelper.showLongToast(UserEditActivity.this, "已复制");
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(UserEditActivity.this, "复制失败");
            }
        } else if (id == R.id.tv_logout) {
            // 退出登陆
            Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
            // Signs out of the Tencent session first, then wipes every locally stored identity,
            // VIP and login-method value below.
            mTencent.logout(this);
            StudyRoomHelper.resetPullCursors();
            StudyRoomHelper.putSettingValue("USER_ID", "");
            StudyRoomHelper.putSettingValue("USER_PHOTO", "");
            StudyRoomHelper.putSettingValue("USER_NICKNAME", "");
            StudyRoomHelper.putSettingValue("USER_ACCOUNT", "");
            // VIP values are reset to numeric zeros rather than empty strings, matching how they
            // are stored.
            StudyRoomHelper.putSettingValue("VIP_TIME", 0L);
            StudyRoomHelper.putSettingValue("VIP_LEVEL", 0);
            // QQ、微信登陆
            StudyRoomHelper.putSettingValue("QQ_LOGIN_OPEN_ID", "");
            StudyRoomHelper.putSettingValue("QQ_LOGIN_ACCESS_TOKEN", "");
            StudyRoomHelper.putSettingValue("QQ_LOGIN_EXPIRES_IN", "");
            StudyRoomHelper.putSettingValue("WX_LOGIN_OPEN_ID", "");
            StudyRoomHelper.putSettingValue("WX_LOGIN_UNION_ID", "");
            // 手机号登陆
            StudyRoomHelper.putSettingValue("USER_PHONE", "");

            StudyRoomHelper.putSettingValue("HAS_PAY_ORDER_LIST", "");
            // Background VIP charge work is cancelled before LogoutEvent is posted, so subscribers
            // see a fully cleared state; the screen then closes via onBackPressed.
            AppUtils.cancelVipChargeWorks(this);
            EventBus.getDefault().post(new LogoutEvent());
            onBackPressed();
        }
        if (id == R.id.tv_user_delete) {
            // Account deletion requires a logged-in user; otherwise only a toast is shown.
            if (StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityWithBundle(this, UserDeleteAct.class, null);
            } else {
                StudyRoomHelper.showLongToast(this, "请先登录账号");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and then set as the content view; the root is cast to
        // LinearLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.act_user_edit, null, false);
        AutofitTextView atvAccount = (AutofitTextView) requireView(view, R.id.atv_account);
        AutofitTextView atvNickname = (AutofitTextView) requireView(view, R.id.atv_nickname);
        LinearLayout llAccount = (LinearLayout) requireView(view, R.id.ll_account);
        LinearLayout llLoginType = (LinearLayout) requireView(view, R.id.ll_login_type);
        LinearLayout llName = (LinearLayout) requireView(view, R.id.ll_name);
        LinearLayout llPassword = (LinearLayout) requireView(view, R.id.ll_password);
        LinearLayout llUserId = (LinearLayout) requireView(view, R.id.ll_user_id);
        LinearLayout llUserPhoto = (LinearLayout) requireView(view, R.id.ll_user_photo);
        SimpleDraweeView svUserPhoto = (SimpleDraweeView) requireView(view, R.id.sv_user_photo);
        TextView tvLoginType = (TextView) requireView(view, R.id.tv_login_type);
        TextView tvLogout = (TextView) requireView(view, R.id.tv_logout);
        TextView tvUserDelete = (TextView) requireView(view, R.id.tv_user_delete);
        TextView tvUserId = (TextView) requireView(view, R.id.tv_user_id);
        LinearLayout rootLayout = (LinearLayout) view;
        // Each child is fetched with requireView, so a missing ID fails here with the resource
        // name rather than later as a null view.
        binding = new ActUserEditBinding(rootLayout, atvAccount, atvNickname, llAccount, llLoginType,
                llName, llPassword, llUserId, llUserPhoto, svUserPhoto, tvLoginType,
                tvLogout, tvUserDelete, tvUserId);
        setContentView(rootLayout);

        // Registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getDefault().register(this);

        // 初始化TitleBar
        initTitleBar("编辑资料");

        // 设置昵称
        binding.nicknameRow.setOnClickListener(this);
        // 设置头像
        binding.photoRow.setOnClickListener(this);
        // 设置账号
        binding.accountRow.setOnClickListener(this);
        // 设置密码
        binding.passwordRow.setOnClickListener(this);
        // 注销账号
        binding.userDeleteText.setOnClickListener(this);
        // 退出登陆
        binding.logoutText.setOnClickListener(this);

        // The user ID and login-type rows, and the ID row's click listener, exist only for a
        // logged-in user; otherwise both rows are hidden.
        if (StudyRoomHelper.isUserLoggedIn()) {
            // 显示用户ID和登录方式
            binding.userIdRow.setVisibility(View.VISIBLE);
            binding.loginTypeRow.setVisibility(View.VISIBLE);
            binding.userIdRow.setOnClickListener(this);
            binding.userIdText.setText(StudyRoomHelper.getUserId() + " （点击可复制）");
            String QQ_LOGIN_OPEN_ID = StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", "");
            String WX_LOGIN_OPEN_ID = StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", "");
            String USER_PHONE = StudyRoomHelper.getStringSetting("USER_PHONE", "");
            // Each non-blank login identifier appends a space-prefixed label, so QQ plus phone
            // gives " QQ 手机号码登录", and none gives just "登录".
            StringBuilder sb = new StringBuilder();
            if (StudyRoomHelper.isNonBlankString(QQ_LOGIN_OPEN_ID)) {
                sb.append(" QQ");
            }
            if (StudyRoomHelper.isNonBlankString(WX_LOGIN_OPEN_ID)) {
                sb.append(" 微信");
            }
            if (StudyRoomHelper.isNonBlankString(USER_PHONE)) {
                sb.append(" 手机号码");
            }

            String loginType = sb + "登录";
            binding.loginTypeText.setText(loginType);
            // The StringBuilder itself, not a copy, is handed to the click dispatcher along with
            // 15; it is not changed after this point.
            binding.loginTypeRow.setOnClickListener(new ItemClickDispatcher(this, sb, 15));
        } else {
            binding.userIdRow.setVisibility(View.GONE);
            binding.loginTypeRow.setVisibility(View.GONE);
        }
        // Fills nickname, avatar and account from settings for both the logged-in and logged-out
        // branches.
        refreshUserInfo();
    }

    // 查找布局中必需的子View，找不到时抛出异常
    private static View requireView(View root, int id) {
        // Throws NullPointerException with the resource name when the ID is absent, so a layout
        // mismatch surfaces at onCreate.
        View child = ViewFinder.findChildViewById(id, root);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    /**
     * Redraws from settings on each call, using fallback text or the default avatar when a value
     * is empty; called from onCreate and after UpdateUserInfoEvent.
     */
    public final void refreshUserInfo() {
        String USER_NICKNAME = StudyRoomHelper.getStringSetting("USER_NICKNAME", "");
        if (TextUtils.isEmpty(USER_NICKNAME)) {
            binding.nicknameText.setText("用户名未设置");
        } else {
            binding.nicknameText.setText(USER_NICKNAME);
        }
        String USER_PHOTO = StudyRoomHelper.getStringSetting("USER_PHOTO", "");
        if (TextUtils.isEmpty(USER_PHOTO)) {
            binding.photoView.setImageResource(R.drawable.ic_default_user_avatar);
        } else {
            // The stored photo value is expanded by ImageUtils.getFullImageUrl before loading.
            binding.photoView.setImageURI(ImageUtils.getFullImageUrl(USER_PHOTO));
        }
        // The account text depends on isAccountLoggedIn, not merely on a non-empty stored account.
        if (StudyRoomHelper.isAccountLoggedIn()) {
            String USER_ACCOUNT = StudyRoomHelper.getStringSetting("USER_ACCOUNT", "");
            binding.accountText.setText(USER_ACCOUNT);
        } else {
            binding.accountText.setText("未设置");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserAccountEvent(UpdateUserAccountEvent event) {
        // The view is updated from settings first; the network request runs only when the event
        // asks for it.
        String USER_ACCOUNT = StudyRoomHelper.getStringSetting("USER_ACCOUNT", "");
        binding.accountText.setText(USER_ACCOUNT);
        if (event.isNeedNetUpdateAccountApi()) {
            UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);
            User user = new User();
            user.setUserID(StudyRoomHelper.getStringSetting("USER_ID", ""));
            user.setAccount(StudyRoomHelper.getStringSetting("USER_ACCOUNT", ""));
            RequestMsg requestMsg = new RequestMsg();
            requestMsg.setData(user);
            // Signature and body are built from the same User object; the callback gets this
            // activity and 1.
            userApi.updateAccount(CommonUtils.buildSign(user), requestMsg).enqueue(new UserEditCallback(this, 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfoEvent(UpdateUserInfoEvent event) {
        // Views are refreshed before the request, so the screen shows the new values without
        // waiting for the server.
        refreshUserInfo();
        UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);
        User user = new User();
        user.setUserID(StudyRoomHelper.getStringSetting("USER_ID", ""));
        String QQ_LOGIN_OPEN_ID = StudyRoomHelper.getStringSetting("QQ_LOGIN_OPEN_ID", "");
        String WX_LOGIN_OPEN_ID = StudyRoomHelper.getStringSetting("WX_LOGIN_OPEN_ID", "");
        // Only non-empty fields are set on the request user, so blank settings are omitted rather
        // than sent as empty strings.
        if (!TextUtils.isEmpty(QQ_LOGIN_OPEN_ID)) {
            user.setQqOpenID(QQ_LOGIN_OPEN_ID);
        }
        if (!TextUtils.isEmpty(WX_LOGIN_OPEN_ID)) {
            user.setWxOpenID(WX_LOGIN_OPEN_ID);
        }

        String USER_PHOTO = StudyRoomHelper.getStringSetting("USER_PHOTO","");
        String USER_NICKNAME = StudyRoomHelper.getStringSetting("USER_NICKNAME","");
        if (!TextUtils.isEmpty(USER_PHOTO)) {
            user.setUserPhoto(USER_PHOTO);
        }
        if (!TextUtils.isEmpty(USER_NICKNAME)) {
            user.setNickName(USER_NICKNAME);
        }

        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(user);
        // Same request pattern as the account handler, but calls updateUser and passes 0 to the
        // callback.
        userApi.updateUser(CommonUtils.buildSign(user), requestMsg).enqueue(new UserEditCallback(this, 0));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserPasswordEvent(UpdateUserPasswordEvent event) {
        String password = event.getPassword();
        UserApi userApi = ApiHolder.apiFactory.retrofit.create(UserApi.class);
        User user = new User();
        user.setUserID(StudyRoomHelper.getStringSetting("USER_ID", ""));
        // The password from the event is passed through CommonUtils.encryptPassword before being
        // placed in the request, and the signature is built afterwards from that same user.
        user.setPassword(CommonUtils.encryptPassword(password));
        RequestMsg requestMsg = new RequestMsg();
        requestMsg.setData(user);
        // Passes 2 to the callback, distinct from the 0 and 1 used by the other update handlers.
        userApi.updatePasswordEncrypt(CommonUtils.buildSign(user), requestMsg).enqueue(new UserEditCallback(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy() stops further events reaching a destroyed activity
        // and its binding.
        EventBus.getDefault().unregister(this);
    }
}
