package queue;

/** A listener node at the head of a future's listener stack, as CacheUtil's atomic helper swaps them. */
public final class HeadNode {
}
