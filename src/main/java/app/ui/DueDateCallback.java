package app.ui;

/** Callback when due-date is confirmed. */
public interface DueDateCallback { void onComplete(); }
