package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates view models, with or without creation extras. */
public interface ViewModelFactory {
    StoredViewModel create(Class<?> modelClass);

    default StoredViewModel create(Class<?> modelClass, CreationExtras extras) {
        return create(modelClass);
    }
}
