/*
 * Builds one loader factory for each supported ad provider from the given context.
 * PreloadController.loadAds reads the package-private fields to create a loader that matches a
 * placement's provider.
 */
package unnamed;

import android.content.Context;

public final class LoaderFactories {

    final AdLoaderFactory admobFactory;
    final DuAdLoaderFactory baiduFactory;
    final FacebookLoaderFactory facebookFactory;
    private final AdResponseParser analyticsTracker;
    final MintegralSdkInitializer mobvistaFactory;
    final MyTargetLoaderFactory myTargetFactory;
    final YandexLoaderFactory yandexFactory;
    final AdProviderFactory googleTagFactory;
    private final RequestIdCounter statsFactory;

    public LoaderFactories(Context context, AdSettings config) {
        Context appContext = context;
        // This factory also gets an ActivityHolder wrapping the same context.
        admobFactory = new AdLoaderFactory(appContext, new ActivityHolder(context));
        baiduFactory = new DuAdLoaderFactory(appContext);
        facebookFactory = new FacebookLoaderFactory(appContext);
        analyticsTracker = new AdResponseParser();
        mobvistaFactory = new MintegralSdkInitializer(appContext);
        myTargetFactory = new MyTargetLoaderFactory(appContext);
        yandexFactory = new YandexLoaderFactory(appContext);
        // This is the only factory that also receives the AdSettings.
        googleTagFactory = new AdProviderFactory(appContext, config);
        statsFactory = new RequestIdCounter();
    }
}
