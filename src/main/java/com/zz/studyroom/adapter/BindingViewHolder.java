/*
 * Wraps a SettingsBinding in a RecyclerView row holder whose item view is the binding's
 * containerLayout, keeping the binding for later binds.
 */
package com.zz.studyroom.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.viewbinding.SettingsBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final SettingsBinding binding;

    public BindingViewHolder(SettingsBinding binding) {
        super(binding.containerLayout);
        this.binding = binding;
    }
}
