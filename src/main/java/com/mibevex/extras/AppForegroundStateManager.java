/*
 * Keeps one shared record of which activities are visible and tells listeners only when the app
 * moves between having some visible activity and having none. onActivityVisible adds the activity
 * and reports IN_FOREGROUND; onActivityNotVisible removes it and reports NOT_IN_FOREGROUND only
 * once the set is empty. setState ignores a state equal to the current one, so a second visible
 * activity notifies nobody.
 */
package com.mibevex.extras;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Tells whether any of the app's activities is visible. Activities report onStart/onStop; the
 * listeners hear of each change between "some visible" and "none visible".
 */
public class AppForegroundStateManager {

    public enum AppForegroundState {
        IN_FOREGROUND,
        NOT_IN_FOREGROUND
    }

    public interface OnAppForegroundStateChangeListener {
        void onAppForegroundStateChange(AppForegroundState appForegroundState);
    }

    private static AppForegroundStateManager instance;

    /**
     * Being a set, an activity reported visible twice is counted once, so one onActivityNotVisible
     * removes it.
     */
    private final Set<Activity> visibleActivities = new HashSet<Activity>();
    private final List<OnAppForegroundStateChangeListener> listeners = new ArrayList<OnAppForegroundStateChangeListener>();
    /**
     * Starts in the background, so the first visible activity triggers a notification.
     */
    private AppForegroundState appForegroundState = AppForegroundState.NOT_IN_FOREGROUND;

    public static synchronized AppForegroundStateManager getInstance() {
        if (instance == null) {
            instance = new AppForegroundStateManager();
        }
        return instance;
    }

    public void addListener(OnAppForegroundStateChangeListener listener) {
        listeners.add(listener);
    }

    public void onActivityVisible(Activity activity) {
        visibleActivities.add(activity);
        setState(AppForegroundState.IN_FOREGROUND);
    }

    public void onActivityNotVisible(Activity activity) {
        visibleActivities.remove(activity);
        if (visibleActivities.isEmpty()) {
            setState(AppForegroundState.NOT_IN_FOREGROUND);
        }
    }

    private void setState(AppForegroundState state) {
        if (state != appForegroundState) {
            appForegroundState = state;
            // Iterates over a copy, so a listener added during a callback does not break the loop.
            for (OnAppForegroundStateChangeListener listener : new ArrayList<OnAppForegroundStateChangeListener>(listeners)) {
                listener.onAppForegroundStateChange(state);
            }
        }
    }
}
