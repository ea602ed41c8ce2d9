/*
 * An immutable carrier of one status code, fixed at construction.
 */
package unnamed;

/**
 * Posted when native sync reports a new status.
 */
public class SyncStatusChangedEvent {
    public final int status;

    public SyncStatusChangedEvent(int status) {
        this.status = status;
    }
}
