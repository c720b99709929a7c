package app.taskstate;

/** The second part of the state CallbackAdapter.buildTaskState builds. */
public class SecondStatePart {
}
