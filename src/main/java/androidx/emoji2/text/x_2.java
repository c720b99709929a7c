package androidx.emoji2.text;

/**
 * The span marking an emoji in text.
 */
public final class x_2 {
    public final w_2 a;

    public x_2(w_2 metadata) {
        this.a = metadata;
    }
}
