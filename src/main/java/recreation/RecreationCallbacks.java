package recreation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * AppCompat's lifecycle watch during an activity's recreation as the app's merged copy names it: it keeps
 * the token of the activity being recreated; the callers only set that token and unregister it.
 */
public class RecreationCallbacks implements Application.ActivityLifecycleCallbacks {
    public Object currentToken;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
