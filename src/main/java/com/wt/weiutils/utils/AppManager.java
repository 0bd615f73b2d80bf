package com.wt.weiutils.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities: each registers itself when created and leaves when destroyed, so
 * screens can be closed by class or all at once.
 */
public class AppManager {

    private static AppManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * There is no duplicate check, so adding the same activity twice keeps two entries.
     */
    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    /** Removes the activity from the stack and finishes it unless it is already finishing. */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every open activity of that class. */
    public void finishActivity(Class<?> cls) {
        // Walks a copy because finishActivity removes entries from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Only an exact class match counts; subclasses stay open.
            if (activity.getClass().equals(cls)) {
                finishActivity(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finishActivity(activity);
        }
        activities.clear();
    }
}
