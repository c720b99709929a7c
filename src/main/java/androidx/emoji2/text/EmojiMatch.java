package androidx.emoji2.text;

/**
 * What is known about one emoji found in text: flags holds its flags (bit 4: the system draws it).
 */
public final class EmojiMatch {
    public int flags;
}
