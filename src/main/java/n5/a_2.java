package n5;

/** Builds a task's state object on demand. */
public interface a_2 {
    Object buildTaskState();
}
