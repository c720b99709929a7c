/*
 * Hosts a DiscountFragment inside a container layout inflated through ActivityCallbackDispatcher,
 * adding the fragment only on first creation.
 */
package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentManager;

import com.zz.studyroom.R;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.DiscountFragment;

import app.callback.ActivityCallbackDispatcher;

public class DiscountActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout act_container = (LinearLayout) ActivityCallbackDispatcher.inflate(getLayoutInflater()).target;
        setContentView(act_container);
        // A saved state means the fragment manager will restore the DiscountFragment added
        // earlier, so returning here avoids placing a duplicate over it.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DiscountFragment f = new DiscountFragment();
        ft.add(R.id.fl_root_container, f);
        ft.show(f);
        ft.commit();
    }
}
