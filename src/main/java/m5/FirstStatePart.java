package m5;

/** The first part of the state CallbackAdapter.buildTaskState builds. */
public class FirstStatePart {
}
