package com.zz.studyroom.activity;

import com.zz.studyroom.base.BaseActivity;

/** A development screen without swipe-back (BaseActivity leaves it out); nothing in the app opens it. */
public class TestFragmentActivity extends BaseActivity {
}
