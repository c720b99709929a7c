package timeditem;

/** An item ordered by a time in milliseconds (SortComparator kind 11, earliest first). */
public interface TimedItem {
    long time();
}
