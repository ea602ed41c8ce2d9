/*
 * Fields are package-private and mutable. The byte constructor only delegates to the private
 * no-argument one.
 */
package unnamed;

/**
 * Times the current page load: when it started, by the wall clock and by uptime, and the
 * furthest progress it has reached.
 */
final class LoadTimer {
    long startTime;
    long startUptime;
    float maxProgress;

    private LoadTimer() {
    }

    LoadTimer(byte unused) {
        this();
    }
}
