/*
 * Activity that inflates its layout through StudyRoomBinding and shows cardOne as its content. It
 * then sets up the rowFive pager with a MainPagerAdapter built on the support fragment manager,
 * along with the MonthOffsetAction field.
 */
package com.zz.studyroom.rsq.ui;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.zz.studyroom.adapter.MainPagerAdapter;
import com.zz.studyroom.rsq.view.CustomViewPager;

import app.viewbinding.StudyRoomBinding;

import app.monthview.MonthOffsetAction;

public class HomeActivity extends AppCompatActivity {

    public StudyRoomBinding binding;
    public final MonthOffsetAction pagerParam = new MonthOffsetAction(1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be set first, because setContentView and the pager lookup both read
        // views from it.
        binding = StudyRoomBinding.inflateActivityMain(getLayoutInflater());
        setContentView((FrameLayout) binding.cardOne);
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager(), 1);
        CustomViewPager pager = (CustomViewPager) binding.rowFive;
        pager.setCustomViewPagerParam(1, adapter, pagerParam, 24);
    }
}
