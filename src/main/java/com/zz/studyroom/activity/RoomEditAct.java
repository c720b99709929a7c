/*
 * Edits an existing study room. onCreate fills the title, description, password and public switch
 * from the Room passed as "ROOM". Tapping the update row validates the form, then builds a
 * RequRoomCreate holding a new Room made from the fields, the original room ID and the signed-in
 * user ID. It sends this through RoomApi.updateRoom, and the response goes to TypedApiCallback
 * with code 11. The submitting flag is checked and set inside a synchronized block, so no second
 * request goes out while it is true.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

import widget.ActRoomEditBinding;

public class RoomEditAct extends BaseActivity implements View.OnClickListener {
    public ActRoomEditBinding binding;
    /**
     * Set to true when an update request is sent; while it is true, taps on the update row send
     * nothing.
     */
    public boolean submitting = false;
    /**
     * Room being edited. Only its room ID goes into the request; the other fields come from the
     * form.
     */
    public Room room;

    /**
     * Checks run in order and stop at the first failure. No login opens LoginActivity. A blank
     * trimmed title shows a toast, and so does a password that is non-empty but not exactly 3
     * characters long. For example, "12" is rejected, while "123" and an empty field pass.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_update) {
            if (!StudyRoomHelper.isUserLoggedIn()) {
                StudyRoomHelper.startActivityWithBundle(this, LoginActivity.class, null);
            } else if (StudyRoomHelper.isNullOrBlankText(this.binding.editTitle.getText().toString().trim())) {
                StudyRoomHelper.showLongToast(this, "自习室名称不能为空~");
            } else {
                String tempPwd = TextHelper.getTrimmedText(this.binding.editPassword);
                if (StudyRoomHelper.hasNonEmptyText(tempPwd) && tempPwd.length() != 3) {
                    StudyRoomHelper.showLongToast(this, "加入密码只允许为3个数字~");
                } else {
                    // Login is checked again inside the lock together with the flag, so two taps
                    // that both pass validation still send only one request.
                    synchronized (this) {
                        if (StudyRoomHelper.isUserLoggedIn() && !this.submitting) {
                            this.submitting = true;
                            this.binding.pbLoading.setVisibility(View.VISIBLE);
                            RoomApi api = ApiHolder.apiFactory.retrofit.create(RoomApi.class);
                            RequRoomCreate requ = new RequRoomCreate();
                            Room room = new Room();
                            room.setTitle(this.binding.editTitle.getText().toString().trim());
                            String content = this.binding.editContent.getText().toString().trim();
                            // A blank description or password is sent as an empty string rather
                            // than left unset on the new Room.
                            if (StudyRoomHelper.hasNonEmptyText(content)) {
                                room.setContent(content);
                            } else {
                                room.setContent("");
                            }
                            String password = this.binding.editPassword.getText().toString().trim();
                            if (StudyRoomHelper.hasNonEmptyText(password)) {
                                room.setPassword(password);
                            } else {
                                room.setPassword("");
                            }
                            // The switch maps to isPublic 1 when on and 0 when off, matching the
                            // check used when onCreate fills the form.
                            if (this.binding.swIsPublic.isChecked()) {
                                room.setIsPublic(1);
                            } else {
                                room.setIsPublic(0);
                            }
                            room.setRoomID(this.room.getRoomID());
                            requ.setRoom(room);
                            requ.setUserID(StudyRoomHelper.getUserId());
                            RequestMsg requMsg = new RequestMsg();
                            requMsg.setData(requ);
                            api.updateRoom(CommonUtils.encodeParams(requ), requMsg).enqueue(new TypedApiCallback(11, this));
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the views in a chain, with i recording the ID being searched so the final exception
     * names the missing view. Setup runs only when all of them are found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_room_edit, null, false);
        int i = R.id.edit_content;
        EditText descEdit = (EditText) ViewFinder.findView(i, rootView);
        if (descEdit != null) {
            i = R.id.edit_password;
            EditText passEdit = (EditText) ViewFinder.findView(i, rootView);
            if (passEdit != null) {
                i = R.id.edit_title;
                EditText titleEdit = (EditText) ViewFinder.findView(i, rootView);
                if (titleEdit != null) {
                    i = R.id.layout_update;
                    RelativeLayout updateLayout = (RelativeLayout) ViewFinder.findView(i, rootView);
                    if (updateLayout != null) {
                        i = R.id.pb_loading;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findView(i, rootView);
                        if (progressBar != null) {
                            i = R.id.sw_is_public;
                            SwitchButton publicSwitch = (SwitchButton) ViewFinder.findView(i, rootView);
                            if (publicSwitch != null) {
                                i = R.id.tv_update;
                                // tv_update is checked for presence only and is not stored in the
                                // binding.
                                if (((TextView) ViewFinder.findView(i, rootView)) != null) {
                                    LinearLayout linearLayout2 = (LinearLayout) rootView;
                                    this.binding = new ActRoomEditBinding(linearLayout2, descEdit, passEdit, titleEdit, updateLayout, progressBar, publicSwitch);
                                    setContentView(linearLayout2);
                                    // The intent must carry extras with a "ROOM" entry. Its
                                    // isPublic is unboxed below, so it must be set.
                                    Bundle bundle = getIntent().getExtras();
                                    this.room = (Room) bundle.getSerializable("ROOM");
                                    initTitleBar("编辑自习室");
                                    this.binding.layoutUpdate.setOnClickListener(this);
                                    this.binding.editTitle.setText(this.room.getTitle());
                                    // Description and password fields are filled only when the
                                    // room has non-empty text for them; otherwise the layout's own
                                    // state stays.
                                    if (StudyRoomHelper.hasNonEmptyText(this.room.getContent())) {
                                        this.binding.editContent.setText(this.room.getContent());
                                    }
                                    if (StudyRoomHelper.hasNonEmptyText(this.room.getPassword())) {
                                        this.binding.editPassword.setText(this.room.getPassword());
                                    }
                                    if (this.room.getIsPublic().intValue() == 1) {
                                        this.binding.swIsPublic.setChecked(true);
                                        return;
                                    } else {
                                        this.binding.swIsPublic.setChecked(false);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
