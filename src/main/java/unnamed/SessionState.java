/*
 * A changeable flag that starts out active and changes only through setActive.
 */
package unnamed;

/**
 * Whether the stats session is active.
 */
final class SessionState {
    private boolean active = true;

    void setActive(boolean active) {
        this.active = active;
    }

    boolean isActive() {
        return active;
    }
}
