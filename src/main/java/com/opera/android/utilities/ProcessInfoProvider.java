/*
 * Resolves the current process's name once and caches it in a static field. ensureInitialized
 * looks up this pid among the running app processes and falls back to the package name; the
 * getters call it first.
 */
package com.opera.android.utilities;

import unnamed.ServiceLocator;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

/**
 * Which of the app's processes this is; services may run in processes of their own.
 */
public final class ProcessInfoProvider {
    private static String processName;

    private ProcessInfoProvider() {
    }

    public static synchronized void ensureInitialized() {
        if (processName != null) {
            return;
        }
        Context context = ServiceLocator.getAppContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningAppProcesses can return null, and then, like a missing match, it leaves
        // processName null until the fallback.
        if (manager != null && manager.getRunningAppProcesses() != null) {
            int pid = Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    processName = info.processName;
                    break;
                }
            }
        }
        if (processName == null) {
            processName = context.getPackageName();
        }
    }

    /**
     * Not synchronized itself, but ensureInitialized is, so only the first call fills the cache.
     */
    public static String getProcessName() {
        ensureInitialized();
        return processName;
    }

    /**
     * The main process carries the package's own name.
     */
    public static boolean isMainProcess() {
        // True only on an exact match; a process named after the package with a ':' suffix is not
        // the main one.
        return getProcessName().equals(ServiceLocator.getAppContext().getPackageName());
    }
}
