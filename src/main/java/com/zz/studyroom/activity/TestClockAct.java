package com.zz.studyroom.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zz.studyroom.view.flip.MyClockView;

import timer.DownCountTimerListener;

/** Test screen showing the count-down flip clock; the clock toasts here when it runs out. */
public class TestClockAct extends AppCompatActivity implements DownCountTimerListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyClockView clockView = new MyClockView(this, null);
        clockView.listener = this;
        setContentView(clockView);
    }
}
