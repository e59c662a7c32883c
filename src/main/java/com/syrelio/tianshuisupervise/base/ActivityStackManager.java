/*
 * Holds one process-wide stack of open activities so screens can be closed one at a time or all at
 * once. Activities join through addActivity and leave through removeActivity or finishActivity,
 * and finishAllActivity finishes each one and then empties the stack.
 */
package com.syrelio.tianshuisupervise.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Stack;

/**
 * 管理打开的Activity，会话失效时可一次关闭全部
 */
public class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();
    private final Stack<Activity> activityStack = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * 关闭指定的Activity
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            activity.finish();
        }
    }

    /**
     * 关闭全部Activity
     */
    public void finishAllActivity() {
        // The loop runs over a copy, so a removeActivity call made during finishing cannot change
        // the stack while it is being iterated.
        for (Activity activity : new ArrayList<>(activityStack)) {
            activity.finish();
        }
        activityStack.clear();
    }
}
