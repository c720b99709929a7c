package com.zz.studyroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.PostListFragment2;
import com.zz.studyroom.fragment.RoomRankFragment;
import com.zz.studyroom.fragment.TaskRecordMoreFragment;
import com.zz.studyroom.fragment.TaskTimelineFragment;
import com.zz.studyroom.fragment.UserPostListFragment;
import com.zz.studyroom.utils.TextHelper;

import java.io.Serializable;

/**
 * extra must be set before m() runs. Its type depends on pageType: 0 needs a BBSTag, 1 a Room, 2 a
 * Task, and any other value a User. The wrong type throws ClassCastException.
 */
public final class DetailPagerAdapter extends androidx.fragment.app.g1_2 {
    public final int pageType;
    public Serializable extra;
    public String[] titles;

    public DetailPagerAdapter(androidx.fragment.app.z0_2 fragMan, int pageType) {
        super(fragMan);
        this.pageType = pageType;
    }

    @Override
    public int c() {
        switch (pageType) {
            case 0:
                return 2;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 1;
        }
    }

    @Override
    public CharSequence e(int position) {
        switch (pageType) {
            case 0:
                return titles[position];
            case 1:
                return titles[position];
            case 2:
                return titles[position];
            default:
                return titles[position];
        }
    }

    @Override
    public Fragment m(int pos) {
        Fragment fragment = null;
        switch (pageType) {
            case 0: {
                // A new bundle is built on each call, and both list fragments receive the same tag
                // ID.
                Bundle bunde = TextHelper.createStringBundle("TYPE", "TYPE_WITH_TAG_ID");
                bunde.putInt("TAG_ID_PARAMS", ((BBSTag) extra).getTagID());
                switch (pos) {
                    case 0:
                        fragment = new PostListFragment();
                        fragment.setArguments(bunde);
                        break;
                    case 1:
                        fragment = new PostListFragment2();
                        fragment.setArguments(bunde);
                        break;
                }
                break;
            }
            case 1:
                switch (pos) {
                    case 0:
                        fragment = new RoomRankFragment();
                        RoomRankFragment rankFragment = (RoomRankFragment) fragment;
                        // The room is set directly on the fragment field instead of through
                        // arguments.
                        rankFragment.room = (Room) extra;
                        break;
                }
                break;
            case 2: {
                Bundle bundle;
                Task task = (Task) extra;
                switch (pos) {
                    case 0:
                        fragment = new TaskTimelineFragment();
                        bundle = new Bundle();
                        bundle.putSerializable("TASK", task);
                        fragment.setArguments(bundle);
                        break;
                    case 1:
                        fragment = new TaskRecordMoreFragment();
                        bundle = new Bundle();
                        bundle.putSerializable("TASK", task);
                        fragment.setArguments(bundle);
                        break;
                }
                break;
            }
            default:
                switch (pos) {
                    case 0:
                        fragment = new UserPostListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("USER", (User) extra);
                        fragment.setArguments(bundle);
                        break;
                }
        }
        // Returns null for any position the chosen pageType does not cover.
        return fragment;
    }
}
