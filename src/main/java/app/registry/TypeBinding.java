package app.registry;

/** Binds a source class sourceClass to the class targetClass it can be turned into. */
public final class TypeBinding {
    public final Class<?> sourceClass;
    public final Class<?> targetClass;

    public TypeBinding(Class<?> sourceClass, Class<?> targetClass) {
        this.sourceClass = sourceClass;
        this.targetClass = targetClass;
    }
}
