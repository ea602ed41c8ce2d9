/*
 * An immutable event with one flag saying whether the session ended.
 */
package unnamed;

public class SessionEndEvent {
    public final boolean ended;

    public SessionEndEvent(boolean ended) {
        this.ended = ended;
    }
}
