/*
 * Int codes for PlacementConfig.type, numbered 1 to 4; zero is not one of them.
 */
package unnamed;

/**
 * How the ads of a placement are fetched.
 */
public final class PlacementType {
    public static final int ONLINE = 1;
    public static final int SDK = 2;
    public static final int RTB = 3;
    public static final int WEBVIEW_TAG = 4;

    private PlacementType() {
    }
}
