/*
 * Carries one ConnectionState; ConnectivityReceiver posts one on the event bus for each
 * connectivity broadcast.
 */
package unnamed;

public class ConnectionStateEvent {
    public final ConnectionState state;

    public ConnectionStateEvent(ConnectionState state) {
        this.state = state;
    }
}
