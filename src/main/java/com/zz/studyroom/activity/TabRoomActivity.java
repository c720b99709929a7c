package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.RoomTabFragment;

import app.handlers.MultiActionHandler;

/**
 * Shows RoomTabFragment in fl_container of the empty tab layout.
 */
public class TabRoomActivity extends BaseActivity implements View.OnClickListener{
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The inflated root must be a LinearLayout, or the cast throws.
		LinearLayout layout = (LinearLayout) MultiActionHandler.inflateTabEmpty(getLayoutInflater()).root;
		setContentView(layout);

		RoomTabFragment planFragment = new RoomTabFragment();
		FragmentManager fm = getSupportFragmentManager();
		BackStackRecord ft = new BackStackRecord(fm);
		// op 1 adds the fragment to the container
		ft.doAddOp(R.id.fl_container, planFragment, null, 1);
		ft.j(planFragment);
		ft.f(false);
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

}
