/*
 * Relays the result of an asynchronous font load back into a TextAppearance and its paint, then
 * passes it on to the caller's callback.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;

final class FontLoadCallback extends FontCallback
{
    final TextPaint paint;
    final FontCallback callback;
    final TextAppearance owner;

    FontLoadCallback(TextAppearance owner, TextPaint paint, FontCallback callback)
    {
        this.owner = owner;
        this.paint = paint;
        this.callback = callback;
    }

    @Override
    public final void onFailed(int i)
    {
        // On failure the fallback font is chosen before fontLoaded is set, so later prepareFont
        // calls reuse it instead of loading again.
        owner.resolveFallback();
        owner.fontLoaded = true;
        callback.onFailed(i);
    }

    @Override
    public final void onLoaded(Typeface typeface)
    {
        // The stored font carries the appearance's style, but the paint receives the unstyled
        // typeface. applyFont then fakes any missing bold or italic.
        owner.font = Typeface.create(typeface, owner.textStyle);
        owner.applyFont(paint, typeface);
        owner.fontLoaded = true;
        callback.onLoaded(typeface);
    }
}
