/*
 * The push services whose tokens are kept; FIREBASE is the only one.
 */
package unnamed;

/**
 * The push services whose tokens the app keeps.
 */
public enum PushService {
    FIREBASE
}
