/*
 * Runnable that ends its own process by pid when it runs; the byte argument is ignored, and
 * killProcess can also be called directly.
 */
package unnamed;

import android.os.Process;

/**
 * Ends the process once a finishing activity has stopped.
 */
final class ShutdownRunnable implements Runnable {
    ShutdownRunnable(byte unused) {
    }

    static void killProcess() {
        Process.killProcess(Process.myPid());
    }

    @Override
    public void run() {
        killProcess();
    }
}
