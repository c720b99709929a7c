package androidx.emoji2.text;

/**
 * Called for each emoji found while text is processed: g answers whether to go on, f gives the
 * result.
 */
public interface EmojiProcessCallback {
    Object f();

    boolean g(CharSequence text, int start, int end, EmojiMatch metadata);
}
