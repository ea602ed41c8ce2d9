/*
 * Callbacks the ad view calls with a click's URL; openWebPage returns nothing, so it cannot hand
 * the target back.
 */
package unnamed;

/**
 * Lets the app open an ad's click target itself. openMarket and download return false to leave
 * the target to the ad view's own handling.
 */
public interface AdClickHandler {
    void openWebPage(String url);

    boolean openMarket(String url);

    boolean download(String url, String packageName);
}
