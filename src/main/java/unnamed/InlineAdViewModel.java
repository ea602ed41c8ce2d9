/*
 * Ad view model variant with its own view type, generated once when the class loads, so adapters
 * can tell its rows from plain AdViewModel rows.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class InlineAdViewModel extends AdViewModel
{
    public static final int viewType2 = generateViewType();

    public InlineAdViewModel(@NonNull final AdSize adSize, @Nullable final AdEventListener2 adEventListener2, @NonNull final ViewModelConfig viewModelConfig) {
        super(adSize, adEventListener2, viewModelConfig);
    }

    @Override
    public final int getViewType() {
        return viewType2;
    }
}
