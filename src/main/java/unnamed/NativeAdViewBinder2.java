/*
 * Wraps one inflated ad layout. The constructor looks up each ad part by id once and builds the ad
 * library's view binder from those views. bindAd fills the views from a native ad, and reports and
 * swallows any binding failure.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.yandex.mobile.ads.nativeads.MediaView;
import com.yandex.mobile.ads.nativeads.NativeAdException;
import com.yandex.mobile.ads.nativeads.NativeAdViewBinder;
import com.yandex.mobile.ads.nativeads.NativeGenericAd;

/**
 * Binder for Yandex native ads.
 */
public final class NativeAdViewBinder2
{
    private final View rootView;
    private final NativeAdViewBinder binder;

    public NativeAdViewBinder2(View rootView)
    {
        this.rootView = rootView;
        // A view of another type under one of these ids throws ClassCastException here, while a
        // missing id gives null, which the cast lets through.
        binder = new NativeAdViewBinder.Builder(this.rootView)
                .setAgeView((TextView) this.rootView.findViewById(R.id.same_age))
                .setBodyView((TextView) this.rootView.findViewById(R.id.text))
                .setCallToActionView((Button) this.rootView.findViewById(R.id.call_to_action))
                .setIconView((ImageView) this.rootView.findViewById(R.id.icon_image))
                .setSponsoredView((TextView) this.rootView.findViewById(R.id.sponsored))
                .setTitleView((TextView) this.rootView.findViewById(R.id.title))
                .setWarningView((TextView) this.rootView.findViewById(R.id.same_warning))
                .setRatingView(this.rootView.findViewById(R.id.rating))
                .setMediaView((MediaView) this.rootView.findViewById(R.id.media_view))
                .build();
    }

    final boolean bindAd(NativeGenericAd ad)
    {
        // Returns false only when the ad library throws NativeAdException during binding.
        boolean result = true;
        try
        {
            ad.bindNativeAd(binder);
        }
        catch (NativeAdException exception)
        {
            result = false;
            exception.getMessage();
            // The exception is reported rather than rethrown, so a bad ad does not propagate an
            // error to the caller.
            ErrorReporter.report(exception);
        }
        return result;
    }


}
