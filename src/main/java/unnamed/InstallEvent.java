/*
 * Wraps one InstallType value in a fixed field, ready to be posted.
 */
package unnamed;

/**
 * Tells how the app came to be on the device: a new install, a reinstall or an upgrade.
 */
public final class InstallEvent {
    public final InstallType type;

    public InstallEvent(InstallType type) {
        this.type = type;
    }
}
