package androidx.emoji2.text;

/**
 * The span marking an emoji in text.
 */
public final class EmojiTextSpan {
    public final EmojiMatch metadata;

    public EmojiTextSpan(EmojiMatch metadata) {
        this.metadata = metadata;
    }
}
