package app.wheel;

/** Marks a listener of wheel values (MultiActionHandler implements it; nothing calls it). */
public interface ValueSelectListener {
}
