/*
 * Text list holder for a single text row inside a container; both views start unset.
 */
package com.zz.studyroom.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SimpleHolder extends TextListHolder {
    public LinearLayout container;
    public TextView textView;

    public SimpleHolder(View itemView) {
        super(itemView);
    }
}
