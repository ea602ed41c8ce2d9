package unnamed;

/**
 * Link actions for an ad. AdClickRouter returns true from all three regardless of outcome.
 */
public interface AdLinkHandler {
    boolean handleLink(String str);

    boolean logEvent(String str, String str2);

    boolean openUrl(String str);
}
