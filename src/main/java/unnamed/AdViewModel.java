/*
 * View model for an ad slot, enabled by default, whose view type number is generated once when the
 * class loads.
 */
package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class AdViewModel extends BaseViewModel
{
    /**
     * Subclasses that need a different layout override getViewType and return their own generated
     * number.
     */
    public static final int viewType = generateViewType();
    @Nullable
    private String label;
    public boolean enabled;
    public boolean selected;

    @Nullable
    private ListenerList<Object> listeners;

    public AdViewModel(@NonNull final AdSize adSize, @Nullable final AdEventListener2 adEventListener2, @NonNull final ViewModelConfig viewModelConfig) {
        super(null, adSize, adEventListener2, viewModelConfig);
        this.enabled = true;
    }

    public final void setLabel(@NonNull final String label) {
        // The label is stored as TimeUtils.normalize returns it, not as given.
        this.label = TimeUtils.normalize(label);
        if (this.listeners != null) {
            for (final Object listener : this.listeners) {
            }
        }
    }

    @Override
    public int getViewType() {
        return viewType;
    }
}
