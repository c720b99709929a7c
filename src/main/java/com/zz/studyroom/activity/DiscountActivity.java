package com.zz.studyroom.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.z0_2;

import com.zz.studyroom.R$id;
import com.zz.studyroom.base.BaseActivity;
import com.zz.studyroom.fragment.DiscountFragment;

import app.binding2.ActSettingBinding;

public class DiscountActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout act_container = (LinearLayout) ActSettingBinding.inflate(getLayoutInflater()).root;
        setContentView(act_container);
        z0_2 fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        DiscountFragment f = new DiscountFragment();
        ft.add(R$id.fl_root_container, f);
        ft.show(f);
        ft.commit();
    }
}
