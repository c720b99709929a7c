/*
 * Hosts a single RoomListFragment in the fl_root_container frame under a titled bar, and onClick
 * maps the back icon ID to onBackPressed.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import views.ViewFinder;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.RoomListFragment;

public class RoomListAct extends BaseActivity implements View.OnClickListener {

    public RoomListFragment fragment;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.act_room_list, null, false);
        int i = R.id.fl_root_container;
        if (((FrameLayout) ViewFinder.findView(i, rootView)) != null) {
            setContentView((LinearLayout) rootView);
            initTitleBar("自习室");
            FragmentManager fm = getSupportFragmentManager();
            // After recreation the fragment manager has already restored the fragment. It is
            // looked up by container ID here, so a second copy is not added.
            if (savedInstanceState != null) {
                this.fragment = (RoomListFragment) fm.findFragmentById(R.id.fl_root_container);
                return;
            }
            // On a fresh start the fragment is added and shown in one committed transaction.
            FragmentTransaction ft = fm.beginTransaction();
            this.fragment = new RoomListFragment();
            ft.add(R.id.fl_root_container, this.fragment);
            ft.show(this.fragment);
            ft.commit();
            return;
        }
        // Reached only when the container is missing; the message names its resource.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(i));
    }
}
