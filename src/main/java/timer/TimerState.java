package timer;

/**
 * States of CountdownTimer.
 */
public enum TimerState {
    INIT, RUNNING, PAUSE, FINISH
}
