/*
 * Callback that AdPreloadManager calls once after a snapshot change alters its placement state.
 */
package unnamed;

interface CacheListener
{
    void onChanged();
}
