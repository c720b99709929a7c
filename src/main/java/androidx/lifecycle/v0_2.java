package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

/** Creates view models, with or without creation extras. */
public interface v0_2 {
    s0_2 e(Class<?> modelClass);

    default s0_2 h(Class<?> modelClass, CreationExtras extras) {
        return e(modelClass);
    }
}
