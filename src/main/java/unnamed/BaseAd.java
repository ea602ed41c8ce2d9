package unnamed;

/**
 * An ad as the ad server describes it, before it becomes an item that can be shown.
 */
public abstract class BaseAd {
    /** The item for the request; the id and index tell the items of one response apart. */
    public abstract AdItem toAdItem(AdRequest request, String accessId, int index);
}
