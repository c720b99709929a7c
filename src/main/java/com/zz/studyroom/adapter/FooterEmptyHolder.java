/*
 * Footer holder with no views of its own, for an empty footer row.
 */
package com.zz.studyroom.adapter;

import android.view.View;

public final class FooterEmptyHolder extends FooterListHolder {
    public FooterEmptyHolder(View itemView) {
        super(itemView);
    }
}
