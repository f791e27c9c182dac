/*
 * Keeps a process-wide stack of live activities, filled and emptied by BaseActivity's onCreate and
 * onDestroy, so pages can be closed by class or all at once.
 */
package com.talrivel.dasheng.base;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * Activity 栈管理
 */
public class AppManager {
    private static final Stack<Activity> activityStack = new Stack<>();
    private static final AppManager instance = new AppManager();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /** 结束指定类名的 Activity */
    public void finishActivity(Class<?> cls) {
        // Iterates over a copy so removing from activityStack inside the loop cannot throw
        // ConcurrentModificationException; the match is on the exact class, not on subclasses.
        for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishAllActivity() {
        while (!activityStack.isEmpty()) {
            // Each activity is popped before finish, so the later removeActivity from its
            // onDestroy finds nothing and does nothing.
            activityStack.pop().finish();
        }
    }

    /** 退出应用；isBackground 为 true 时只结束页面，不结束进程 */
    public void AppExit(Context context, boolean isBackground) {
        finishAllActivity();
        if (!isBackground) {
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }
}
