package androidx.emoji2.text;

/**
 * What is known about one emoji found in text: c holds its flags (bit 4: the system draws it).
 */
public final class EmojiMatch {
    public int c;
}
