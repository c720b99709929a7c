package queue;

/** A waiting thread's node in a future's wait queue, as CacheUtil's atomic helper links them. */
public final class QueueNode {
}
