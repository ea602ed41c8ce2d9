/*
 * Posted by loadAds when its time budget runs out. It reruns refreshPreloads, then
 * scheduleNextRefresh, which replaces the refresh that loadAds cancelled.
 */
package unnamed;

final class ReloadTask implements Runnable {

    private final PreloadController preloader;

    ReloadTask(PreloadController fetcher) {
        preloader = fetcher;
    }

    @Override
    public final void run() {
        PreloadController fetcher = preloader;
        fetcher.refreshPreloads();
        fetcher.scheduleNextRefresh();
    }
}
