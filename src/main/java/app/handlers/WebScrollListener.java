/*
 * Records how far each page on the web screen has been scrolled, storing the offset in the
 * activity's scrollPositions map.
 */
package app.handlers;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.zz.studyroom.activity.WebAct;

public final class WebScrollListener implements View.OnScrollChangeListener {
    public final WebAct activity;

    public WebScrollListener(WebAct webAct) {
        this.activity = webAct;
    }

    // Remembers the vertical scroll position per loaded URL.
    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        boolean isEmpty;
        // Views other than WebView and pages with a null or empty URL are ignored; a later scroll
        // on the same URL overwrites the stored value.
        if (view instanceof WebView) {
            WebView webView = (WebView) view;
            String url = webView.getUrl();
            isEmpty = TextUtils.isEmpty(url);
            if (isEmpty) {
                return;
            }
            this.activity.scrollPositions.put(url, scrollY);
        }
    }
}
