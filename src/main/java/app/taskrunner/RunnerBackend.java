package app.taskrunner;

import java.util.concurrent.Executor;

/** What a runner runs on: a names it, b is the executor that runs the draining runnable. */
public final class RunnerBackend {
    public Object a;
    public Executor b;
}
