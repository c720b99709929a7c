package cn.smssdk;

/** Stand-in for MobTech SMSSDK's EventHandler (vendor repository only, not on Maven Central): told the outcome of each SMS event. */
public abstract class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
