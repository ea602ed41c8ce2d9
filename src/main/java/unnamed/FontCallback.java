package unnamed;

import android.graphics.Typeface;

/**
 * Gets the result of loading a font: the typeface, or the reason it failed.
 */
public abstract class FontCallback {
    public abstract void onLoaded(Typeface typeface);

    public abstract void onFailed(int reason);
}
