/*
 * Shows one public study room's title and description, taken from a RoomPublic passed in the
 * launching intent. onCreate builds the view binding by hand from the inflated
 * act_room_public_detail layout, checking each required child view in turn, and then wires the
 * refresh layout, the title and the exit row to this activity. onClick then either copies the
 * title to the clipboard or opens a confirm dialog for leaving the room. The room field is set in
 * onCreate and read again in onClick, so clicks rely on onCreate having completed.
 */
package com.zz.studyroom.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.SharedClickListener;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.RoomPublic;
import com.zz.studyroom.utils.CommonUtils;
import com.zz.studyroom.utils.StudyRoomHelper;

import java.util.ArrayList;

import app.viewbinding.ActLockBgSettingBinding;
import refresh.RoomRefreshListener;

public class RoomPublicDetailAct extends BaseActivity implements View.OnClickListener {

    public static final int INVALID_ID = 0;

    public ActLockBgSettingBinding binding;
    public RoomPublic room;

    public RoomPublicDetailAct() {
        new ArrayList<>();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated without a parent, so the root view itself is cast to
        // SwipeRefreshLayout and becomes the content view.
        View view = getLayoutInflater().inflate(R.layout.act_room_public_detail, null, false);
        // id is reassigned before each lookup so that, if a lookup returns null, the exception at
        // the end names the exact view that was not found.
        int id = R.id.layout_exit_room;
        LinearLayout layoutExitRoom = (LinearLayout) ViewFinder.findChildViewById(id, view);
        if (layoutExitRoom != null) {
            SwipeRefreshLayout layoutRefresh = (SwipeRefreshLayout) view;
            id = R.id.layout_room_content;
            // layout_room_content, layout_room_title and tv_exit_room are only checked for
            // presence and are not kept in the binding.
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                id = R.id.layout_room_title;
                if ((LinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                    id = R.id.tv_exit_room;
                    if ((TextView) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.tv_room_content;
                        TextView tvRoomContent = (TextView) ViewFinder.findChildViewById(id, view);
                        if (tvRoomContent != null) {
                            id = R.id.tv_room_name;
                            TextView tvRoomName = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvRoomName != null) {
                                // The root SwipeRefreshLayout is passed twice: once as the binding
                                // root and once as its refresh layout.
                                binding = new ActLockBgSettingBinding(layoutRefresh, layoutExitRoom, layoutRefresh, tvRoomContent, tvRoomName);
                                setContentView(layoutRefresh);
                                // Requires extras holding a "ROOM_PUBLIC" serializable; without
                                // them this throws before the title bar is set.
                                room = (RoomPublic) getIntent().getExtras().getSerializable("ROOM_PUBLIC");
                                initTitleBar(room.getTitle());
                                CommonUtils.initRefreshLayout((SwipeRefreshLayout) binding.layoutRefresh);
                                ((SwipeRefreshLayout) binding.layoutRefresh).setOnRefreshListener(new RoomRefreshListener(8));
                                ((TextView) binding.tvRoomName).setOnClickListener(this);
                                ((LinearLayout) binding.layoutExitRoom).setOnClickListener(this);
                                ((TextView) binding.tvRoomName).setText(room.getTitle());
                                // When hasNonEmptyText rejects the content, a fixed placeholder
                                // string is shown instead, so the content view is always given
                                // some text.
                                if (StudyRoomHelper.hasNonEmptyText(room.getContent())) {
                                    ((TextView) binding.tvRoomContent).setText(room.getContent());
                                } else {
                                    ((TextView) binding.tvRoomContent).setText("暂无简介");
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup, when id still holds that view's ID, which is turned
        // into its resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_room_name) {
            try {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setPrimaryClip(ClipData.newPlainText("Label", room.getTitle()));
                StudyRoomHelper.showLongToast(RoomPublicDetailAct.this, "已复制：" + room.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
                StudyRoomHelper.showLongToast(RoomPublicDetailAct.this, "复制失败");
            }
        } else if (id == R.id.layout_exit_room) {
            // Nothing is left here; the dialog only receives a SharedClickListener built with 22
            // and this activity.
            StudyRoomHelper.showSimpleConfirmDialog(this, new SharedClickListener(22, this), "退出自习室？", "退出自习室");
        }
    }
}
