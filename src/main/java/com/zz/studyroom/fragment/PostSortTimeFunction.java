/*
 * Supplies the long key for sorting PostSearchResult items: sortKind 0 uses the creation time, and
 * any other value uses the sort time.
 */
package com.zz.studyroom.fragment;

import com.zz.studyroom.bean.PostSearchResult;

import java.util.function.ToLongFunction;

public final class PostSortTimeFunction implements ToLongFunction {

    public final int sortKind;
    public PostSortTimeFunction(int sortKind) {
        this.sortKind = sortKind;
    }

    @Override
    public final long applyAsLong(Object value) {
        // Any other element type throws ClassCastException.
        PostSearchResult postSearchResult = (PostSearchResult)value;
        switch (sortKind){
            case 0:
                return postSearchResult.getCreateTime();
            case 1:
            default:
                return postSearchResult.getSortTime();
        }
    }
}
