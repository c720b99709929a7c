package app.tasks;

/**
 * What WallpaperUtils.runSafely hands to execute; no member of it is called.
 */
public interface Task2 {
}
