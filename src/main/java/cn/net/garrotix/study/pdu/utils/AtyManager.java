/*
 * Keeps one process-wide list of open activities. Pages add themselves when created and remove
 * themselves when destroyed, and finishAllActivity finishes every listed page and then empties the
 * list.
 */
package cn.net.garrotix.study.pdu.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so that all of them can be closed at once.
 */
public class AtyManager {
    private static final AtyManager instance = new AtyManager();
    private final List<Activity> activities = new ArrayList<>();

    public static AtyManager getInstance() {
        return instance;
    }

    public void add(Activity activity) {
        activities.add(activity);
    }

    public void remove(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivity() {
        // Walks a copy of the list, so calls to remove made while pages finish cannot change the
        // list being iterated.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
