package androidx.emoji2.text;

/**
 * The span marking an emoji in text.
 */
public final class x_2 {
    public final EmojiMatch a;

    public x_2(EmojiMatch metadata) {
        this.a = metadata;
    }
}
