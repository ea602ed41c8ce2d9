/*
 * The two outcomes of a location permission: granted or denied.
 */
package unnamed;

public enum GeolocationStatus {
    GRANTED, DENIED
}
