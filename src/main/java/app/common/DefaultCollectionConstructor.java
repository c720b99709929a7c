package app.common;

import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.internal.ObjectConstructor;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

/**
 * Default instance for a collection or map type that has no usable constructor of its own; kind
 * picks the implementation (11 String-keyed map, 12-15 maps, 16-19 collections).
 */
public final class DefaultCollectionConstructor implements ObjectConstructor {
    public final int kind;

    public DefaultCollectionConstructor(int kind) {
        this.kind = kind;
    }

    @Override
    public Object construct() {
        switch (kind) {
            case 11: return new LinkedTreeMap();
            case 12: return new LinkedHashMap();
            case 13: return new TreeMap();
            case 14: return new ConcurrentHashMap();
            case 15: return new ConcurrentSkipListMap();
            case 16: return new ArrayList();
            case 17: return new LinkedHashSet();
            case 18: return new TreeSet();
            default: return new ArrayDeque();
        }
    }
}
