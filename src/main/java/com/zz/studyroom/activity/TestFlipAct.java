package com.zz.studyroom.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.zz.studyroom.view.flip.MyClockView;

/** Test screen for the flip cards: hours, minutes and seconds ticked down by UiTaskRunnable kind 17. */
public class TestFlipAct extends AppCompatActivity {
    public MyClockView binding;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public int overtimeSeconds;
    public boolean isRunning;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new MyClockView(this, null);
        setContentView(binding);
    }
}
