/*
 * Immutable event holding one boolean, fixed when it is built.
 */
package unnamed;

public class OfflineEvent {
    public final boolean value;

    public OfflineEvent(boolean value) {
        this.value = value;
    }
}
