package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates view models, with or without creation extras. */
public interface ViewModelFactory {
    StoredViewModel e(Class<?> modelClass);

    default StoredViewModel h(Class<?> modelClass, CreationExtras extras) {
        return e(modelClass);
    }
}
