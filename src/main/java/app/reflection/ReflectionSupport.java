package app.reflection;

import app.access.MemberAccessor;

import com.google.gson.internal.reflect.ReflectionHelper;

import java.lang.reflect.Constructor;

/**
 * Reflection helpers for the messages of a failed constructor lookup.
 */
public final class ReflectionSupport {
    public static MemberAccessor accessor;

    public static String describeConstructor(Constructor constructor) {
        return ReflectionHelper.constructorToString(constructor);
    }

    /**
     * A hint added to the message when the module system denied access.
     */
    public static String accessHint(Exception e) {
        return e.getClass().getName().equals("java.lang.reflect.InaccessibleObjectException")
                ? "\nThe package of the type is not open to reflection." : "";
    }
}
