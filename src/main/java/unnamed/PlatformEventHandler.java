/*
 * Maps bus events, received through its Subscribe methods, onto Platform calls. These cover flush
 * and reset requests, user agent and referrer updates, search engine setup, and settings refreshes
 * when a preference changes. Each handler acts alone, and the class keeps no state.
 */
package unnamed;

import com.opera.android.PushedContentHandler;
import com.opera.android.browser.obml.Platform;

public final class PlatformEventHandler
{
    private PlatformEventHandler() {
    }
    
    public PlatformEventHandler(final byte dummy) {
        this();
    }
    
    @Subscribe
    public final void onFlushRequested(final FlushEvent flushEvent) {
        Platform.flush();
    }
    
    @Subscribe
    public final void onPlatformReset(final ResetEvent resetEvent) {
        Platform.reset();
    }
    
    @Subscribe
    public final void onPushedContentCleared(final PageSwitchTask event) {
        // The pushed-content update is requested right away only when there is no active tab.
        if (event.tabManager.getActiveTab() == null) {
            PushedContentHandler.requestUpdateNow();
        }
    }
    
    @Subscribe
    public final void onUrlChanged(final UserAgentChangedEvent userAgentChangedEvent) {
        // Forwards the user agent string carried in the event.
        Platform.setUserAgent(userAgentChangedEvent.info.userAgent);
    }
    
    @Subscribe
    public final void onAddressChanged(final AddressEvent addressEvent) {
        Platform.setReferrer(addressEvent.value);
    }
    
    @Subscribe
    public final void onSessionStarted(final SessionEvent event) {
        final SearchEngine searchEngine = ServiceLocator.getDeviceInfo().getSearchEngine();
        // A disabled engine leaves the platform's current search engine untouched. An enabled one
        // replaces it after a reset.
        if (searchEngine.isEnabled()) {
            Platform.resetSearchEngine();
            Platform.setSearchEngine(searchEngine);
        }
    }
    
    @Subscribe
    public final void onDefaultSearchLoaded(final SearchEvent2 searchEvent2) {
        // Looks up the engine registered for one fixed host and sets it, whatever the event holds.
        Platform.setSearchEngine(SearchEngineManager.getInstance().engines.findByHost("yandex.ru"));
    }
    
    @Subscribe
    public final void onPreferenceChanged(final PreferenceEvent preferenceEvent) {
        // Keys are tested in order and the first match returns; keys not listed here are ignored.
        if (preferenceEvent.key.equals("install_referrer")) {
            Platform.setReferrer(ReferrerStore.get(ReferrerKeys.REFERRER));
            return;
        }
        // These six display and protocol keys all share one settings refresh.
        if (preferenceEvent.key.equals("accept_cookies") || preferenceEvent.key.equals("image_mode") || preferenceEvent.key.equals("obml_text_size") || preferenceEvent.key.equals("obml_single_column_view") || preferenceEvent.key.equals("text_wrap") || preferenceEvent.key.equals("obml_protocol")) {
            Platform.updateObmlSettings();
            return;
        }
        if (preferenceEvent.key.equals("ga_usage_statistics")) {
            Platform.updateUsageStatistics();
            return;
        }
        if (preferenceEvent.key.equals("personalized_ads")) {
            Platform.updatePersonalizedAds();
            return;
        }
        if (preferenceEvent.key.equals("feeds")) {
            Platform.updateFeeds();
            return;
        }
        if (preferenceEvent.key.equals("compression") || preferenceEvent.key.equals("compression_enabled")) {
            // Both compression keys cause a full platform reset, the same call that ResetEvent
            // triggers.
            Platform.reset();
            return;
        }
        if (preferenceEvent.key.equals("obml_ad_blocking")) {
            Platform.updateAdBlocking();
            return;
        }
        if (preferenceEvent.key.equals("acceptable_ads")) {
            Platform.updateAcceptableAds();
        }
    }
}
