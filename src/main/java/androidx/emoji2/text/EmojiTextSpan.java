package androidx.emoji2.text;

/**
 * The span marking an emoji in text.
 */
public final class EmojiTextSpan {
    public final EmojiMatch a;

    public EmojiTextSpan(EmojiMatch metadata) {
        this.a = metadata;
    }
}
