package androidx.emoji2.text;

/**
 * Called for each emoji found while text is processed: handleEmoji answers whether to go on, getResult gives the
 * result.
 */
public interface EmojiProcessCallback {
    Object getResult();

    boolean handleEmoji(CharSequence text, int start, int end, EmojiMatch metadata);
}
