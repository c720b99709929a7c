/*
 * Creates a study room. It collects a required title, an optional description, an optional join
 * password and a public switch, checks them, and sends one create request through a Retrofit
 * RoomApi. The member-payment entry is shown only when CommonUtils.isFeatureEnabled() is true; in
 * that case a room can only be created by an active member. A creating flag, checked and set
 * inside a synchronized block, refuses further taps once a request has been sent.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SharedViewHolder;

import views.ViewFinder;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.adapter.TypedApiCallback;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.api.RequRoomCreate;
import com.zz.studyroom.bean.api.RequestMsg;
import com.zz.studyroom.utils.ApiHolder;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.RoomApi;
import com.zz.studyroom.utils.StudyRoomHelper;
import com.zz.studyroom.utils.TextHelper;

/**
 * 创建自习室
 */
public class RoomCreateAct extends BaseActivity implements View.OnClickListener {

    //自习室标题、内容，加锁密码,是否创建公开自习室
    public SharedViewHolder binding;
    /**
     * Becomes true when a request is sent; nothing in this class sets it back to false.
     */
    public boolean creating = false;

    /**
     * Unlike the reply editor, this screen does not check login when it opens; the check happens
     * when the user taps create.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 查找布局中的控件，缺少任一控件则抛出异常
        View root = getLayoutInflater().inflate(R.layout.act_room_create, null, false);
        // Each view goes through requireView, so a layout missing any of these IDs fails here with
        // the resource name.
        EditText contentText = requireView(root, R.id.edit_content);
        EditText passwordText = requireView(root, R.id.edit_password);
        EditText titleText = requireView(root, R.id.edit_title);
        RelativeLayout createLayout = requireView(root, R.id.layout_create);
        LinearLayout vipLayout = requireView(root, R.id.ll_go_to_vip_in_ifly);
        ProgressBar progressBar = requireView(root, R.id.pb_loading);
        SwitchButton publicSwitch = requireView(root, R.id.sw_is_public);
        requireView(root, R.id.tv_create);
        LinearLayout rootLayout = (LinearLayout) root;
        // The holder's fields are filled in this order and are cast back to the same view types
        // when used in onClick.
        SharedViewHolder views = new SharedViewHolder();
        views.a = contentText;
        views.b = passwordText;
        views.c = titleText;
        views.d = createLayout;
        views.e = vipLayout;
        views.f = progressBar;
        views.g = publicSwitch;
        binding = views;
        setContentView(rootLayout);

        // Sets the title bar text to "Create study room".
        initTitleBar("创建自习室");

        ((RelativeLayout) binding.d).setOnClickListener(this);
        // When the feature check is off, the member entry keeps the visibility it has in the
        // layout and gets no click listener.
        if (CommonUtils.isFeatureEnabled()) {
            ((LinearLayout) binding.e).setVisibility(View.VISIBLE);
            ((LinearLayout) binding.e).setOnClickListener(this);
        }
    }

    /**
     * Looks up a child view by ID and casts it to the caller's expected type, throwing an
     * exception that names the resource if it is missing.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T requireView(View root, int id) {
        View view = ViewFinder.findChildViewById(id, root);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return (T) view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_create) {
            //1.判断是否登录
            if (!StudyRoomHelper.isUserLoggedIn()) {
                // A guest is sent to the login screen and nothing is sent; this screen stays open.
                StudyRoomHelper.startActivityWithBundle(RoomCreateAct.this, LoginActivity.class, null);
                return;
            }

            // 2.标题是必填项
            String title = ((EditText) binding.c).getText().toString().trim();
            // The title is trimmed first, so a title of only spaces counts as empty.
            if (StudyRoomHelper.isNullOrBlankText(title)) {
                StudyRoomHelper.showLongToast(this,"自习室名称不能为空~");
                return;
            }

            // 3.加入密码非必填，如果有填的话则是3个数字
            String pwd = TextHelper.getTrimmedText((EditText) binding.b);
            // The password is optional, but if one is given only its length is checked, which must
            // be exactly 3. For example, "12" is rejected and "123" passes.
            if(StudyRoomHelper.hasNonEmptyText(pwd)){
                if(pwd.length() != 3){
                    StudyRoomHelper.showLongToast(this,"加入密码只允许为3个数字~");
                    return;
                }
            }

            // The member check applies only when the feature flag is on; a non-member is told that
            // creating a room is a member feature and is sent to the payment screen.
            boolean f = CommonUtils.isFeatureEnabled();
            if(f && !StudyRoomHelper.isVipActive()){
                StudyRoomHelper.showLongToast(this,"创建自习室目前为会员功能~");
                StudyRoomHelper.startActivityFromContext(this, VipChargeActivity.class, null);
                return;
            }

            // Login and the creating flag are checked again inside the lock, so two quick taps
            // cannot both get past this point.
            synchronized (this) {
                if (!StudyRoomHelper.isUserLoggedIn() || this.creating) {
                    return;
                }
                this.creating = true;
                ((ProgressBar) binding.f).setVisibility(View.VISIBLE);
                // The API is created from the shared Retrofit instance on each tap.
                RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);

                RequRoomCreate requRoomCreate = new RequRoomCreate();
                // The title is read and trimmed again here rather than reusing the value checked
                // above; content and password are set only when non-empty and are otherwise left
                // unset.
                Room room = new Room();
                //标题
                room.setTitle(((EditText) binding.c).getText().toString().trim());
                //内容
                String content = ((EditText) binding.a).getText().toString().trim();
                if(StudyRoomHelper.hasNonEmptyText(content)){
                    room.setContent(content);
                }
                //加入密码
                String password = ((EditText) binding.b).getText().toString().trim();
                if(StudyRoomHelper.hasNonEmptyText(password)){
                    room.setPassword(password);
                }
                //是否公开
                if(((SwitchButton) binding.g).isChecked()){
                    // The switch is sent as 1 for public and 0 for private.
                    room.setIsPublic(1);
                }else{
                    room.setIsPublic(0);
                }
                //限制人数
                room.setJoinNumLimit(100);

                // The join limit is fixed at 100 for every new room.
                requRoomCreate.setRoom(room);
                requRoomCreate.setUserID(StudyRoomHelper.getUserId());

                RequestMsg postRequest = new RequestMsg();
                postRequest.setData(requRoomCreate);
                // The request body is serialized to JSON and sent alongside the RequestMsg wrapper
                // that carries the same object.
                String json = CommonUtils.toJson(requRoomCreate);
                api.createRoom(json, postRequest).enqueue(new TypedApiCallback(10, this));
            }
        } else if (v.getId() == R.id.ll_go_to_vip_in_ifly) {//去买会员
            // The member entry opens the payment screen without any login check.
            StudyRoomHelper.startActivityFromContext(RoomCreateAct.this, VipChargeActivity.class, null);
        }
    }
}
