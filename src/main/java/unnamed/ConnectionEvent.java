/*
 * Carries one ConnectionStateEvent, fixed at construction, in a public field.
 */
package unnamed;

public class ConnectionEvent {
    public final ConnectionStateEvent connection;

    public ConnectionEvent(ConnectionStateEvent connection) {
        this.connection = connection;
    }
}
