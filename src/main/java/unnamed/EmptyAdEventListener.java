package unnamed;

import com.yandex.mobile.ads.nativeads.NativeAdEventListener;

/**
 * An ad event listener whose three callbacks do nothing, so opening an ad, closing it or leaving
 * the app through it has no effect here.
 */
final class EmptyAdEventListener
    implements NativeAdEventListener
{
    final YandexNativeAdProvider owner;

    EmptyAdEventListener(YandexNativeAdProvider owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onAdClosed()
    {
    }

    @Override
    public final void onAdLeftApplication()
    {
    }

    @Override
    public final void onAdOpened()
    {
    }

}
