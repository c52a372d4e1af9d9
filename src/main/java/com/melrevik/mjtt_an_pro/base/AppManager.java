/*
 * Keeps one process-wide stack of live activities, newest on top, reached through the single
 * instance; the base activities push themselves in onCreate and drop themselves in onDestroy. The
 * finish methods take an activity off the stack before finishing it, and AppExit drains the stack
 * from the top before killing the process.
 */
package com.melrevik.mjtt_an_pro.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The stack of open activities, newest last.
 */
public class AppManager {

    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        // Removing first means an activity added again moves to the top instead of being listed
        // twice.
        activityStack.remove(activity);
        activityStack.add(activity);
    }

    public Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    public Activity previousActivity() {
        // With entries [A, B, C] the index is size - 2 = 1, giving B; with fewer than two entries
        // the result is null.
        return activityStack.size() < 2 ? null : activityStack.get(activityStack.size() - 2);
    }

    public void finishActivity() {
        finishActivity(currentActivity());
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishActivity(Class<?> cls) {
        // Iterates a copy because finishActivity removes from activityStack while the loop runs;
        // only instances of exactly cls match, not subclasses.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public Activity getActivity(Class<?> cls) {
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every activity and ends the process. */
    public void AppExit(Context context) {
        while (!activityStack.isEmpty()) {
            finishActivity(activityStack.lastElement());
        }
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

    /** Forgets a destroyed activity without finishing it again. */
    void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }
}
