/*
 * Runs when the preferences object arrives: it upgrades the stored preload state, hands the
 * preferences to the manager, makes sure the current record has a profile status, then replays
 * buffered sink events and completes the manager's event bus.
 */
package unnamed;

final class AccountLoadCallback implements Callback {
    private final OspManager2 owner;

    AccountLoadCallback(OspManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void accept(Object o) {
        OspManager2 ospManager = this.owner;
        OspPrefs prefs = (OspPrefs) o;
        // A stored OBSOLETE state is rewritten as MIGRATED; a missing key reads as DEFAULT and is
        // left as it is.
        if (PreloadState.fromInt(prefs.getInt("facebook_preload", PreloadState.DEFAULT.value)) == PreloadState.OBSOLETE) {
            prefs.putInt("facebook_preload", PreloadState.MIGRATED.value);
        }
        ospManager.prefs = prefs;
        ProfileBlock profile = ospManager.session.getStore().newRecord().getOrCreateProfile();
        if (profile.getStatus() == null) {
            profile.setStatus(ProfileStatus.INITIAL);
        }
        ospManager.pendingQueue.flushAll();
        ospManager.eventBus.complete();
    }
}
