package timer;

/** Told by a running count-down clock (MyClockView) that it has run out; the screen showing it implements this. */
public interface DownCountTimerListener {
}
