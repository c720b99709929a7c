package arrayholder;

/** An entry ordered by its position value (SortComparator kind 12, ascending). */
public class OrderedEntry {
    public int order;
}
