package app.tasks;

/** Builds a task's state object on demand. */
public interface TaskStateBuilder {
    Object buildTaskState();
}
