/*
 * An event pairing a deep link's outcome status with whether it came directly or deferred.
 */
package unnamed;

public class DeepLinkEvent {
    public final DeepLinkStatus status;
    public final DeepLinkSource source;

    DeepLinkEvent(DeepLinkStatus status, DeepLinkSource source) {
        this.status = status;
        this.source = source;
    }
}
