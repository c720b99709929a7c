package util;

import java.util.List;

/** A list that is null or has no items counts as empty. */
public final class ListUtil {

    private ListUtil() {
    }

    public static boolean isEmpty(List list) {
        return list == null || list.isEmpty();
    }
}
