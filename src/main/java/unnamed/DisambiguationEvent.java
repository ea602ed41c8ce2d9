/*
 * Event carrying whether a disambiguation was accepted.
 */
package unnamed;

public class DisambiguationEvent {
    public final boolean accepted;

    public DisambiguationEvent(boolean accepted) {
        this.accepted = accepted;
    }
}
