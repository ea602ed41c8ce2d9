/*
 * Clock that reads System.currentTimeMillis, so its time follows changes to the device clock.
 */
package unnamed;

/**
 * Clock on the system wall time in milliseconds.
 */
final class DefaultClock implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
