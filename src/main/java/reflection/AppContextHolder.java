package reflection;

import java.lang.reflect.Method;

/**
 * Caches the reflected ActivityThread.currentApplication method.
 */
public final class AppContextHolder {
    public static Method currentApplication;
}
