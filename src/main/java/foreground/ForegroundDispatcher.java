package foreground;

import androidx.work.impl.constraints.WorkConstraintsTracker;
import androidx.work.impl.WorkProcessor;
import androidx.work.impl.model.WorkGenerationalId;
import androidx.work.impl.model.WorkSpec;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * WorkManager's foreground dispatcher as the app's merged copy names it: the specs of foreground work it
 * tracks for their constraints, under lock, and the work manager whose processor runs them.
 */
public class ForegroundDispatcher {
    /** The work manager as the dispatcher reads it: its processor. */
    public static class WorkManagerRef {
        public final WorkProcessor processor = new WorkProcessor();
    }

    public final Object lock = new Object();
    public final Map<WorkGenerationalId, WorkSpec> specsById = new HashMap<>();
    public final Set<WorkSpec> trackedSpecs = new LinkedHashSet<>();
    public final WorkManagerRef workManager = new WorkManagerRef();
    public final WorkConstraintsTracker constraintsTracker;

    public ForegroundDispatcher(WorkConstraintsTracker constraintsTracker) {
        this.constraintsTracker = constraintsTracker;
    }
}
