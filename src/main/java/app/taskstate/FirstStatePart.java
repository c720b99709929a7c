package app.taskstate;

/** The first part of the state CallbackAdapter.buildTaskState builds. */
public class FirstStatePart {
}
