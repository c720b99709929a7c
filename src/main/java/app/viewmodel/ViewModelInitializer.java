package app.viewmodel;

import kotlin.jvm.functions.Function1;

/**
 * Pairs a ViewModel class with the function that creates it from the creation extras.
 */
public final class ViewModelInitializer {
    public final Class<?> modelClass;
    public final Function1<Object, Object> initializer;

    public ViewModelInitializer(Class<?> modelClass, Function1<Object, Object> initializer) {
        this.modelClass = modelClass;
        this.initializer = initializer;
    }
}
