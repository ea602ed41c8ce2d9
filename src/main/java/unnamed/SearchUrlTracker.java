/*
 * Observer that mirrors the latest URL change, keeping its URL string and tab, or clearing both
 * when the value is null. onReset clears both and subscribes itself to the media player's
 * observable again.
 */
package unnamed;

final class SearchUrlTracker implements ValueObserver {
    public String currentUrl;
    public TabHandle currentTab;

    private SearchUrlTracker() {}

    SearchUrlTracker(byte marker) {
        this();
    }

    @Override
    public final void onReset() {
        currentUrl = null;
        currentTab = null;
        ServiceLocator.getMediaPlayer().observe(this);
    }

    @Override
    public final void onValue(Object o) {
        UrlChange event = (UrlChange) o;
        if (event == null) {
            currentUrl = null;
            currentTab = null;
        } else {
            currentUrl = event.url.toString();
            currentTab = event.tab;
        }
    }
}
