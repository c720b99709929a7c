package app.registry;

/** Binds a source class a to the class b it can be turned into. */
public final class TypeBinding {
    public final Class<?> a;
    public final Class<?> b;

    public TypeBinding(Class<?> a, Class<?> b) {
        this.a = a;
        this.b = b;
    }
}
