/*
 * Popup view for hints that caps the message width at 70% of the screen width. Unless tinting was
 * turned off at construction, it tints the content background with the popup colour.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.TextView;

import com.opera.android.R;
import com.opera.android.custom_views.Popup;

public final class HintPopupView extends Popup
    implements DrawableStateRefreshable
{

    private boolean skipTint;

    private HintPopupView(Context context)
    {
        super(context);
        skipTint = false;
    }

    public HintPopupView(Context context, boolean skipTint)
    {
        this(context);
        this.skipTint = skipTint;
    }

    @Override
    protected final void onContentInflated()
    {
        // The message view exists once the base inflation is done, so its width cap is set after
        // it. Example: a screen width of 1080 gives 1080 * 0.7 = 756, truncated to int.
        super.onContentInflated();
        ((TextView)findViewById(R.id.hint_popup_message)).setMaxWidth((int)((float)DensityUtils.getScreenWidth() * 0.7F));
        refreshColors();
    }

    @Override
    public final void refreshColors()
    {
        // MULTIPLY blends the colour with the background's own shading rather than replacing it.
        // Calling again reapplies the current colour.
        if (!skipTint)
            contentView.getBackground().setColorFilter(new PorterDuffColorFilter(FeatureFlags.getPopupColor(), PorterDuff.Mode.MULTIPLY));
    }
}
