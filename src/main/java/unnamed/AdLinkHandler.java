/*
 * Actions an ad can request: handle a link, log a named event, or open a URL. AdClickRouter
 * implements them.
 */
package unnamed;

public interface AdLinkHandler {
    boolean handleLink(String url);

    boolean logEvent(String name, String value);

    boolean openUrl(String url);
}
