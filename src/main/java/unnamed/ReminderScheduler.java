/*
 * Holds the reminder settings and an enabled flag: activate() stores minCount and delayMinutes and
 * then turns the flag on, and deactivate() turns it off. Listeners hear only real changes of
 * state.
 */
package unnamed;

/**
 * When a fullscreen ad may be offered: active once the ad config asks for it, after at least
 * minCount ads were shown and delayMinutes have passed; inactive otherwise.
 */
public final class ReminderScheduler {
    final AdShownCounter shownCounter;
    final AvailabilityChecker enabledCheck;
    final Timer timer;
    final DelayedScheduler executor;
    public boolean enabled;
    /** Told each time the scheduler turns active or inactive. */
    public final ListenerList<EnabledListener> listeners = new ListenerList<>();
    public int minCount;
    public int delayMinutes;

    public ReminderScheduler(AdShownCounter shownCounter, AvailabilityChecker enabledCheck, Timer timer,
            DelayedScheduler executor) {
        this.shownCounter = shownCounter;
        this.enabledCheck = enabledCheck;
        this.timer = timer;
        this.executor = executor;
    }

    /**
     * The counts are stored even when the scheduler is already enabled, so calling this again
     * updates them without notifying listeners.
     */
    public final void activate(int minCount, int delayMinutes) {
        this.minCount = minCount;
        this.delayMinutes = delayMinutes;
        setEnabled(true);
    }

    public final void deactivate() {
        setEnabled(false);
    }

    private void setEnabled(boolean enabled) {
        // Equal values are skipped, so repeated activate() or deactivate() calls reach no
        // listener; the field is set before the loop, so listeners already see the new state.
        if (this.enabled != enabled) {
            this.enabled = enabled;
            for (EnabledListener listener : listeners) {
                listener.onEnabledChanged(enabled);
            }
        }
    }
}
