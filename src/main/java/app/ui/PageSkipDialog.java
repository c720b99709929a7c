/*
 * Fills a SharedListAdapter with the page numbers and shows them in a five-column grid. Taps come
 * back through a DialogClickListener bound to this dialog, which is why listener is stored before
 * the adapter is built.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.DialogClickListener;

import com.zz.studyroom.R;
import com.zz.studyroom.adapter.SharedListAdapter;

import java.util.ArrayList;

/**
 * "Jump to page": a grid of the page numbers 1..totalPages; tapping one (SharedListAdapter mode 1,
 * ItemClickListener kind 7) hands the page to listener and closes the dialog.
 */
public final class PageSkipDialog extends Dialog {
    public final NumberChangeListener listener;

    public PageSkipDialog(Context context, int totalPages, NumberChangeListener listener) {
        super(context, R.style.bgTranslateDialogTheme);
        this.listener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_page_skip, null, false);
        ArrayList<Integer> pages = new ArrayList<>();
        // Pages run from 1 to totalPages inclusive, so 3 gives [1, 2, 3], and a totalPages of 0 or
        // less leaves the grid empty.
        for (int page = 1; page <= totalPages; page++) {
            pages.add(page);
        }
        SharedListAdapter adapter = new SharedListAdapter(1);
        adapter.context = context;
        adapter.items = pages;
        // The adapter's loadState field receives the click handler bound to this dialog.
        adapter.loadState = new DialogClickListener(this);
        RecyclerView rvMain = view.findViewById(R.id.rv_main);
        // Five columns, so 12 pages fill two full rows and two cells of a third.
        rvMain.setLayoutManager(new GridLayoutManager(context, 5));
        rvMain.setAdapter(adapter);
        setContentView(view);
    }
}
