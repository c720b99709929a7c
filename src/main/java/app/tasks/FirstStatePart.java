package app.tasks;

/** The first part of the state CallbackAdapter.buildTaskState builds. */
public class FirstStatePart {
}
