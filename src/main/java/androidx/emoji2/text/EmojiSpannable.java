package androidx.emoji2.text;

import android.text.Spannable;

/**
 * The spannable text emoji spans are set on.
 */
public final class EmojiSpannable {
    public final Spannable text;

    public EmojiSpannable(Spannable text) {
        this.text = text;
    }

    public void setSpan(EmojiTextSpan span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
