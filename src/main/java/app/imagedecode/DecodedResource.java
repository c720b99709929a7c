package app.imagedecode;

/** A decoded resource of one kind (2: an animated drawable) holding its value. */
public final class DecodedResource {
    public final int kind;
    public final Object value;

    public DecodedResource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
