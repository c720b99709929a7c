package com.zz.studyroom.fragment;

import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.RecyclerView;

import touch.TouchInterceptor;

public final class ViewHolderBinder extends TouchInterceptor {
    public final int type;
    public final a0_2 delegate;

    public ViewHolderBinder(RecyclerView host, a0_2 subjectSelector, int type) {
        super(host);
        // type only picks a branch in onChildSelected and is kept as given.
        this.type = type;
        this.delegate = subjectSelector;
    }

    @Override
    public final void onChildSelected(RecyclerView.ViewHolder holder) {
        // Every type value, unknown ones included, forwards the holder to delegate.n in the same
        // way.
        if (type == 0) delegate.n(holder);
        else if (type == 1) delegate.n(holder);
        else if (type == 2) delegate.n(holder);
        else delegate.n(holder);
    }
}
