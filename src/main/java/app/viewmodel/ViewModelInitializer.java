package app.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a ViewModel class with the function that creates it from the creation extras.
 */
public final class ViewModelInitializer {
    public final Class<?> a;
    public final Function1<Object, Object> b;

    public ViewModelInitializer(Class<?> modelClass, Function1<Object, Object> initializer) {
        a = modelClass;
        b = initializer;
    }
}
