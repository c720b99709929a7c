package arrayholder;

/** An entry ordered by its position value (SortComparator kind 12, ascending). */
public class ArrayHolder {
    public int order;
}
