/*
 * Builds the discount screen: inflates frag_discount, requires its btn_test child, wraps the root
 * and button in a SettingTipsBinding kept on the fragment, and registers the fragment as the
 * button's click handler.
 */
package com.zz.studyroom.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zz.studyroom.base.BaseFragment;

import app.viewbinding.SettingTipsBinding;

import com.zz.studyroom.R;

public class DiscountFragment extends BaseFragment implements View.OnClickListener {
    public SettingTipsBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = getLayoutInflater().inflate(R.layout.frag_discount, null, false);
        int id = R.id.btn_test;
        Button button = (Button) views.ViewFinder.findChildViewById(id, view);
        // A missing btn_test fails at once with a NullPointerException naming the resource,
        // instead of a later null dereference.
        if (button == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The layout root must be a LinearLayout; any other root type throws ClassCastException
        // here.
        SettingTipsBinding binding = new SettingTipsBinding((LinearLayout) view, button);
        this.binding = binding;
        button.setOnClickListener(this);
        return binding.root;
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

}
