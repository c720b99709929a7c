/*
 * Declares a legend view type for the animated pie view library by subclassing BasePieLegendsView,
 * passing null to its constructor.
 */
package com.zz.studyroom.view;

import com.razerdp.widget.animatedpieview.BasePieLegendsView;

import gb.a_2;

public class CirclePieLegendsView extends BasePieLegendsView {

    protected CirclePieLegendsView() {
        super(null);
    }

    @Override
    public final void a() {
        throw null;
    }

    @Override
    public final void b(a_2 legend) {
        throw null;
    }

    @Override
    public final void c(float value) {
        throw null;
    }

    @Override
    public final void d(float value) {
        throw null;
    }

    @Override
    public final void e(float value) {
        throw null;
    }
}
