/*
 * A marker event with no data, created only within the package.
 */
package unnamed;

public class CrashDetectedEvent {
    CrashDetectedEvent(byte unused) {
    }
}
