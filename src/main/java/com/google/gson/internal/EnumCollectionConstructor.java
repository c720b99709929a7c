/*
 * Reads the first type argument of the declared type and, when it is a plain Class, hands it to
 * EnumSet.noneOf or to the EnumMap constructor. Any kind other than 0 builds an EnumMap. A raw
 * type, or an argument that is a wildcard or type variable, ends in a JsonIOException naming the
 * type.
 */
package com.google.gson.internal;

import com.google.gson.JsonIOException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

/**
 * Empty EnumSet (kind 0) or EnumMap (kind 1) for the declared type's enum argument.
 */
public final class EnumCollectionConstructor implements ObjectConstructor {
    public final int kind;
    public final Type type;

    public EnumCollectionConstructor(int kind, Type type) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object construct() {
        if (type instanceof ParameterizedType) {
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            Type elementType = args[0];
            if (elementType instanceof Class) {
                return kind == 0 ? EnumSet.noneOf((Class) elementType) : new EnumMap((Class) elementType);
            }
        }
        // Reached both for non-parameterized types and for arguments that are not a Class.
        throw new JsonIOException("Invalid " + (kind == 0 ? "EnumSet" : "EnumMap") + " type: " + type);
    }
}
