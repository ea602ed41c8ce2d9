/*
 * Ad view whose setActive also passes the flag to its view model, which must be a NativeAdRenderer
 * or the cast throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

public final class NativeAdView extends BaseAdView
{
    public NativeAdView(@NonNull final Context context, @NonNull final AdViewHost host, @NonNull final AdViewOptions options) {
        super(context, host, options);
    }

    @Override
    public final void setActive(final boolean b) {
        super.setActive(b);
        ((NativeAdRenderer)this.viewModel).setActive(b);
    }
}
