package a5;

/** A decoded resource of one kind (2: an animated drawable) holding its value. */
public final class j0_2 {
    public final int kind;
    public final Object value;

    public j0_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
