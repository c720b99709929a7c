/*
 * Hosts a LockRecordsFragment for the user passed in the extras, forwarding that user and the
 * IS_FROM_ROOM flag as fragment arguments. The fragment is added only on a fresh start.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.bean.User;
import com.zz.studyroom.fragment.LockRecordsFragment;
import com.zz.studyroom.utils.StudyRoomHelper;

import app.callback.ActivityCallbackDispatcher;

public class LockRecordsAct extends BaseActivity {
	public User user;
	public boolean isFromRoom = false;
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityCallbackDispatcher binding = ActivityCallbackDispatcher.inflate(getLayoutInflater());
		setContentView((LinearLayout) (binding.target));
		
		Bundle b = getIntent().getExtras();
		// finish() does not end onCreate, so with no extras the rest still runs with user null and
		// isFromRoom false.
		if (b != null) {
			user = (User) b.getSerializable("USER");
			isFromRoom = b.getBoolean("IS_FROM_ROOM");
		} else {
			StudyRoomHelper.showLongToast(this, "缺少User类");
			finish();
		}
		
		initTitleBar("打卡记录");
		// After recreation the fragment manager restores the earlier fragment, so adding another
		// one here would create a duplicate.
		if (savedInstanceState != null) {
			return;
		}
		
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		// The argument keys match the extras keys, so the fragment reads the same names.
		Bundle args = new Bundle();
		Fragment fragment = new LockRecordsFragment();
		args.putSerializable("USER", user);
		args.putBoolean("IS_FROM_ROOM", isFromRoom);
		fragment.setArguments(args);
		transaction.add(R.id.fl_root_container, fragment);
		transaction.show(fragment);
		transaction.commit();
	}
}
