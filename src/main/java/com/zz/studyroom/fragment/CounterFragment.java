package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A fragment whose view is a count; DispatchRunnable kind 20 lowers it by one, never below 1, and
 * shows the new value through showCount.
 */
public class CounterFragment extends Fragment {
    public int count = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView view = new TextView(inflater.getContext());
        view.setText(String.valueOf(count));
        return view;
    }

    public static void showCount(CounterFragment fragment, int count) {
        ((TextView) fragment.requireView()).setText(String.valueOf(count));
    }
}
