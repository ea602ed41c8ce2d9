/*
 * Names three connection states; ConnectivityReceiver posts only CONNECTED and DISCONNECTED.
 */
package unnamed;

public enum ConnectionState {
    CONNECTED, CONNECTING, DISCONNECTED
}
