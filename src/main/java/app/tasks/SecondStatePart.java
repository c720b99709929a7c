package app.tasks;

/** The second part of the state CallbackAdapter.buildTaskState builds. */
public class SecondStatePart {
}
