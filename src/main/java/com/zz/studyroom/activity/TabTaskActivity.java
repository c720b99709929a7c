/*
 * Hosts a TaskTabFragment inside the empty tab layout from MultiActionHandler.inflateTabEmpty. It
 * returns early on recreation, leaving the restored fragment in place, and adds a new one only on
 * a fresh start. onClick only reads the view id.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.TaskTabFragment;

import app.handlers.MultiActionHandler;

public class TabTaskActivity extends BaseActivity implements View.OnClickListener{
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		

		LinearLayout layout = (LinearLayout) MultiActionHandler.inflateTabEmpty(getLayoutInflater()).target;
		setContentView(layout);
		// A saved state means the FragmentManager already restored the fragment, so returning here
		// prevents a duplicate.
		if (savedInstanceState != null) {
			return;
		}

		TaskTabFragment planFragment = new TaskTabFragment();
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		// op 1 adds the fragment to the container
		ft.add(R.id.fl_container, planFragment, null);
		ft.show(planFragment);
		ft.commit();


	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

}
