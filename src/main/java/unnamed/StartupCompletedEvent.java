/*
 * An immutable event telling whether this start was a first run and whether it followed an
 * upgrade. The byte argument is not stored.
 */
package unnamed;

public class StartupCompletedEvent {
    public final boolean firstRun;
    public final boolean upgraded;

    StartupCompletedEvent(boolean firstRun, boolean upgraded, byte unused) {
        this.firstRun = firstRun;
        this.upgraded = upgraded;
    }
}
