package queue;

/** The future whose state, waiters and listeners CacheUtil's atomic helper compares and sets. */
public abstract class FutureState {
}
