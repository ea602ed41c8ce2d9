/*
 * Serves one placement from an AdLoader. On each selection it checks that the placement exists in
 * the current ads config, loads an ad and hands a presenter to the listener. Native ads become
 * presenters through the ad itself. Any other ad, or one the listener declines, is given back
 * through report.
 */
package unnamed;

import com.opera.android.ads.config.AdConfigManager;

public final class DefaultAdSource
        implements AdSource {

    private final AdSize imageSize;
    private final AdLoader adLoader;
    private final AdResolver resolver;
    private final AdEventListener2 listener;
    private final AdConfigManager configManager;
    private final AdPlacementKey placement;

    DefaultAdSource(AdLoader adLoader, AdResolver resolver, AdPlacementKey placement, AdSize size,
            AdEventListener2 listener, AdConfigManager configManager) {
        this.adLoader = adLoader;
        this.resolver = resolver;
        this.placement = placement;
        this.imageSize = size;
        this.listener = listener;
        this.configManager = configManager;
    }

    @Override
    public final AdViewModel getRequest() {
        // Creates a new, empty view model on each call; no ad is loaded here.
        return new AdViewModel(this.imageSize, this.listener, this.resolver);
    }

    @Override
    public final void setSelectionListener(AdSelectionListener selectionListener) {
        AdsConfig config = this.configManager.config;
        // If the config is not loaded or lacks this placement, no ad is loaded and the listener is
        // told null.
        if (config != null && PlacementConfigs.find(config.spaces, this.placement) != null) {
            AdItem ad = this.adLoader.loadAd(this.placement);
            if (ad instanceof NativeAdItem) {
                NativeAdItem nativeAd = (NativeAdItem) ad;
                // The resolver is cast to AdFormatter, so it must be one whenever a native ad is
                // loaded.
                AdPresenter presenter = nativeAd.createViewHolder(this.imageSize, this.listener, (AdFormatter) this.resolver);
                // Give the ad back if the listener did not take it.
                if (!selectionListener.onAdSelected(presenter)) {
                    presenter.ad.report();
                }
            } else {
                // A non-native ad is never shown here. It is reported back and the listener still
                // gets null, so every path calls onAdSelected exactly once.
                if (ad != null) {
                    ad.report();
                }
                selectionListener.onAdSelected(null);
            }
        } else {
            selectionListener.onAdSelected(null);
        }
    }

    @Override
    public final boolean canReplace(AdListItem oldAd, AdListItem newAd) {
        return oldAd.isReplaceable() && (oldAd.ad == null || oldAd.isStale());
    }

    @Override
    public final boolean isPaused() {
        return false;
    }
}
