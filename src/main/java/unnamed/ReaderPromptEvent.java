/*
 * Event telling whether the reader mode prompt was accepted.
 */
package unnamed;

public class ReaderPromptEvent {
    public final boolean accepted;

    public ReaderPromptEvent(boolean accepted) {
        this.accepted = accepted;
    }
}
