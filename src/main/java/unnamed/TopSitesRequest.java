/*
 * Carries the callback that receives the top sites.
 */
package unnamed;

public class TopSitesRequest {
    public final TopSitesCallback callback;

    TopSitesRequest(TopSitesCallback callback) {
        this.callback = callback;
    }
}
