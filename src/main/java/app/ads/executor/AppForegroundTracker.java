/*
 * Turns activity lifecycle and memory-trim callbacks into app-wide foreground and background
 * events for listeners. A started-activity count and the foreground flag decide transitions: a
 * resume while the flag is true reports foreground and clears it; the last stop, or a UI-hidden
 * trim, while it is false sets it and reports background.
 */
package app.ads.executor;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import app.lottie.codec.Base64Decoder;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AppForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    public interface AppStateListener {
        void onBackground();

        void onForeground();
    }

    /**
     * Holder class whose static field is created when the holder is first touched, giving one
     * lazily built shared instance.
     */
    public static class SingletonHolder {
        public static final AppForegroundTracker INSTANCE = new AppForegroundTracker();
    }

    public AtomicBoolean initialized = new AtomicBoolean(false);
    public HashSet<WeakReference<Activity>> activityRefs = new HashSet<>();
    public AtomicInteger startedCount = new AtomicInteger(0);
    /**
     * True means the next resume will report foreground; it starts true so the first resume fires
     * onForeground.
     */
    public boolean foreground = true;
    /**
     * The copy-on-write list lets the notify loops iterate while listeners are added or removed on
     * another thread.
     */
    public CopyOnWriteArrayList<AppStateListener> listeners;


    public AppForegroundTracker() {
        new CopyOnWriteArrayList<>();
        listeners = new CopyOnWriteArrayList<>();
    }


    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activityRefs.add(new WeakReference<Activity>(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount.incrementAndGet();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null
                && !activity.getClass().getName().contains(Base64Decoder.decodeBase64(new byte[]{}, 230)))
            new WeakReference<Activity>(activity);
        new WeakReference<Activity>(activity);

        if (foreground) {
            foreground = false;
            for (AppStateListener appStateListener : listeners) {
                appStateListener.onForeground();
            }
        }

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount.decrementAndGet();
        // Example: two activities started, one stops, count 1, no event; the second stops, count
        // 0, background reported once.
        if (!foreground && startedCount.get() == 0) {
            foreground = true;
            notifyBackground();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference weakReference = null;
        for (Object object : activityRefs) {
            weakReference = (WeakReference) object;
            if (weakReference != null && weakReference.get() == activity) {
                activityRefs.remove(weakReference);
                // Breaking right after remove avoids advancing a HashSet iterator whose set was
                // modified, which would throw ConcurrentModificationException.
                break;
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        // Setting the flag before notifying keeps this path and onActivityStopped from both
        // reporting the same background transition.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN && !foreground) {
            foreground = true;
            notifyBackground();
        }
    }

    public final void notifyBackground() {
        for (AppStateListener appStateListener : listeners) {
            appStateListener.onBackground();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }

}
