/*
 * Sets up a room settings screen from act_room_settings, building its binding by hand after
 * checking that each required view exists. The screen has a privacy switch and two rows that
 * expand or collapse their help sections. The switch starts from the stored "USER_IS_PRIVACY" int
 * setting, and its changes go to a CallbackAdapter built with 17 and this activity. onClick only
 * toggles the ExpandableLayout that matches the tapped row.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import views.ViewFinder;

import com.suke.widget.SwitchButton;
import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.binding.CallbackAdapter;

import net.cachapa.expandablelayout.ExpandableLayout;

import settings.ActRoomSettingsBinding;

public class RoomSettingsAct extends BaseActivity implements View.OnClickListener {

    /**
     * Default passed to getIntSetting when no privacy value is stored; it leaves the switch off.
     */
    public final static int NO_FLAG = 0;

    public ActRoomSettingsBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.act_room_settings, null, false);
        // id tracks the view currently being looked up, so that a failed lookup reports which view
        // it was.
        int id = R.id.expandRoomGone;
        ExpandableLayout expandRoomGone = (ExpandableLayout) ViewFinder.findChildViewById(id, view);
        if (expandRoomGone != null) {
            id = R.id.expandStudyInRoom;
            ExpandableLayout expandStudyInRoom = (ExpandableLayout) ViewFinder.findChildViewById(id, view);
            if (expandStudyInRoom != null) {
                id = R.id.ll_how_to_study_in_room;
                LinearLayout llHowToStudyInRoom = (LinearLayout) ViewFinder.findChildViewById(id, view);
                if (llHowToStudyInRoom != null) {
                    id = R.id.ll_room_gone;
                    LinearLayout llRoomGone = (LinearLayout) ViewFinder.findChildViewById(id, view);
                    if (llRoomGone != null) {
                        id = R.id.sw_is_privacy;
                        SwitchButton swIsPrivacy = (SwitchButton) ViewFinder.findChildViewById(id, view);
                        if (swIsPrivacy != null) {
                            // The inflated root view itself is the LinearLayout root of the
                            // binding.
                            LinearLayout root = (LinearLayout) view;
                            binding = new ActRoomSettingsBinding(root, expandRoomGone, expandStudyInRoom, llHowToStudyInRoom, llRoomGone, swIsPrivacy);
                            setContentView(root);
                            initTitleBar("更多选项");
                            // Only a stored value of exactly 1 turns the switch on; the default 0,
                            // or any other number such as 2, leaves it off.
                            int isPrivacy = StudyRoomHelper.getIntSetting("USER_IS_PRIVACY", NO_FLAG);
                            binding.swIsPrivacy.setChecked(isPrivacy == 1);
                            // The listener is attached after setChecked, so the initial state set
                            // just above is not delivered to it as a change.
                            binding.swIsPrivacy.setOnCheckedChangeListener(new CallbackAdapter(17, this));
                            binding.llHowToStudyInRoom.setOnClickListener(this);
                            binding.llRoomGone.setOnClickListener(this);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; the message names the resource of the id that
        // returned null.
        String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(s);
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if (id == R.id.ll_how_to_study_in_room) {
            // Each tap flips this section between expanded and collapsed, independently of the
            // other section.
            binding.expandStudyInRoom.toggle();
        } else if (id == R.id.ll_room_gone) {
            binding.expandRoomGone.toggle();
        }
    }
}
