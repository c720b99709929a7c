package app.taskrunner;

import java.util.concurrent.Executor;

/** What a runner runs on: name identifies it, executor runs the draining runnable. */
public final class RunnerBackend {
    public Object name;
    public Executor executor;
}
