/*
 * Posted by CookiesSyncManager with the outcome of handling a sync response.
 */
package unnamed;

public class CookieSyncResultEvent
{
    public final SyncResult result;

    CookieSyncResultEvent(SyncResult result)
    {
        this.result = result;
    }
}
