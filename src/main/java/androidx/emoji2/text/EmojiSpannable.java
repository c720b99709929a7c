package androidx.emoji2.text;

import android.text.Spannable;

/**
 * The spannable text emoji spans are set on.
 */
public final class EmojiSpannable {
    public final Spannable a;

    public EmojiSpannable(Spannable text) {
        this.a = text;
    }

    public void setSpan(EmojiTextSpan span, int start, int end, int flags) {
        a.setSpan(span, start, end, flags);
    }
}
