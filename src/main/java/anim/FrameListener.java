package anim;

/** Marks the object that frame callbacks are delivered for. */
public interface FrameListener {
}
