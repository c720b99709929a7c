/*
 * Supplies the tabs of a detail screen chosen by pageType: local and network post lists for a tag,
 * a room's ranking, a task's timeline and record list, or a user's posts. getItem builds each
 * fragment fresh. Most pages get their data through an argument Bundle, while the room rank page
 * has the room set directly on its field.
 */
package com.zz.studyroom.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.zz.studyroom.bean.BBSTag;
import com.zz.studyroom.bean.Room;
import com.zz.studyroom.bean.Task;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.PostListFragment;
import com.zz.studyroom.fragment.NetPostListFragment;
import com.zz.studyroom.fragment.RoomRankFragment;
import com.zz.studyroom.fragment.TaskRecordMoreFragment;
import com.zz.studyroom.fragment.TaskTimelineFragment;
import com.zz.studyroom.fragment.UserPostListFragment;
import com.zz.studyroom.utils.TextHelper;

import java.io.Serializable;

/**
 * extra, room or task must be set before getItem() runs: pageType 0 needs a BBSTag in extra, 1 a
 * room, 2 a task, and any other value a User in extra. The wrong type throws ClassCastException.
 */
public final class DetailPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
    /**
     * Fixed at construction; getCount gives 2, 1, 2 and 1 pages for types 0, 1, 2 and any other
     * value.
     */
    public final int pageType;
    public Serializable extra;
    /** The room of pageType 1 and the task of pageType 2. */
    public Room room;
    public Task task;
    /**
     * Indexed by position with no bounds check, so it needs at least getCount() entries.
     */
    public String[] titles;

    public DetailPagerAdapter(androidx.fragment.app.FragmentManager fragMan, int pageType) {
        super(fragMan);
        this.pageType = pageType;
    }

    @Override
    public int getCount() {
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
    public CharSequence getPageTitle(int position) {
        // All branches do the same lookup; the title depends only on position.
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
    public Fragment getItem(int pos) {
        Fragment fragment = null;
        switch (pageType) {
            case 0: {
                // The bundle, including the BBSTag cast, is built before the position switch, so
                // even an out-of-range position needs extra to be a BBSTag; both tabs receive the
                // same type and tag ID.
                Bundle bunde = TextHelper.createStringBundle("TYPE", "TYPE_WITH_TAG_ID");
                bunde.putInt("TAG_ID_PARAMS", ((BBSTag) extra).getTagID());
                switch (pos) {
                    case 0:
                        fragment = new PostListFragment();
                        fragment.setArguments(bunde);
                        break;
                    case 1:
                        fragment = new NetPostListFragment();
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
                        // The room is assigned to the fragment's field rather than put into its
                        // arguments.
                        rankFragment.room = room;
                        break;
                }
                break;
            case 2: {
                Bundle bundle;
                // A null task field is stored as null under "TASK" for both pages.
                Task task = this.task;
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
                // Only position 0 exists here; it casts extra to User.
                switch (pos) {
                    case 0:
                        fragment = new UserPostListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("USER", (User) extra);
                        fragment.setArguments(bundle);
                        break;
                }
        }
        // Null for any position the chosen pageType does not fill.
        return fragment;
    }
}
