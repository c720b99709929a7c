package sortkey;

/** An item ordered by an int key (SortComparator kind 6, highest first). */
public interface SortKeyed {
    int sortKey();
}
