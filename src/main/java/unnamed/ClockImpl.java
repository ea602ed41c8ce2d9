/*
 * Reads wall-clock time, so values jump when the device clock changes.
 */
package unnamed;

/**
 * The system clock.
 */
final class ClockImpl implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }
}
