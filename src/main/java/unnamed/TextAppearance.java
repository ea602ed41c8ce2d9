/*
 * Reads a text appearance style into fields and applies it to a TextPaint: color, shadow, size,
 * and a typeface with its style. The typeface comes from the style's font resource, then from its
 * font family name, then from a generic family picked by the typeface attribute. When
 * FeatureFlags2.enabled is set, the resource is loaded synchronously in loadFont. Otherwise it
 * loads asynchronously, and FontLoadCallback writes the result back. Both paths and the callback
 * share fontLoaded and font, and once fontLoaded is set no further load is attempted.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.design.R;
import android.text.TextPaint;
import android.util.TypedValue;

public final class TextAppearance
{

    /**
     * Set once a font has been settled by a load, the fallback or the callback. Nothing in this
     * class sets it back to false after construction.
     */
    boolean fontLoaded;
    public final float textSize;
    public final ColorStateList textColor;
    public final ColorStateList textColorHint;
    public final ColorStateList textColorLink;
    public final int textStyle;
    public final int typeface;
    public final String fontFamily;
    public final boolean allCaps;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final ColorStateList shadowColor;
    /**
     * The resolved typeface with textStyle applied, or null before resolution.
     */
    Typeface font;
    private final int fontFamilyResId;

    public TextAppearance(Context context, int id)
    {
        fontLoaded = false;
        TypedArray typedArray = context.obtainStyledAttributes(id, R.styleable.TextAppearance);
        textSize = typedArray.getDimension(R.styleable.TextAppearance_android_textSize, 0.0F);
        textColor = ResourceUtils.getColorStateList(context, typedArray, R.styleable.TextAppearance_android_textColor);
        textColorHint = ResourceUtils.getColorStateList(context, typedArray, R.styleable.TextAppearance_android_textColorHint);
        textColorLink = ResourceUtils.getColorStateList(context, typedArray, R.styleable.TextAppearance_android_textColorLink);
        textStyle = typedArray.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // The default of 1 selects sans-serif in resolveFallback.
        typeface = typedArray.getInt(R.styleable.TextAppearance_android_typeface, 1);
        int fontFamily = R.styleable.TextAppearance_fontFamily;
        int label = R.styleable.TextAppearance_android_fontFamily;
        // The app-level fontFamily attribute wins; the platform attribute is used only when the
        // app one is absent.
        if (!typedArray.hasValue(fontFamily))
        {
            fontFamily = label;
        }
        // This is 0 when the family is given as a plain name rather than a font resource.
        fontFamilyResId = typedArray.getResourceId(fontFamily, 0);
        this.fontFamily = typedArray.getString(fontFamily);
        allCaps = typedArray.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = ResourceUtils.getColorStateList(context, typedArray, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = typedArray.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0F);
        shadowDy = typedArray.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0F);
        shadowRadius = typedArray.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0F);
        // The array is recycled only after every attribute is read, and must not be used after
        // this.
        typedArray.recycle();
    }

    private Typeface loadFont(Context context)
    {
        Typeface typeface = null;
        // The load runs only on the first call; later calls return the cached font.
        if (!fontLoaded) {
            // A restricted context skips the resource load and goes straight to the fallback.
            if (!context.isRestricted()) {
                try {
                    // Passes no callback and uses the returned font directly, then applies
                    // textStyle to it.
                    font = !context.isRestricted() ? FontResources.loadFont(context, fontFamilyResId, new TypedValue(), 0, null, false) : typeface;
                    if (font != null) {
                        font = Typeface.create(font, textStyle);
                    }
                }
                catch (UnsupportedOperationException ignored) {

                }
                catch (Resources.NotFoundException ignored) {

                }
                catch (Exception e) {
                    (new StringBuilder("Error loading font ")).append(fontFamily);
                }
            }
            // Runs even after a successful load, and changes nothing when font is already set.
            resolveFallback();
            fontLoaded = true;
        }
        typeface = font;
        return typeface;
    }

    final void resolveFallback()
    {
        // A named family is tried before the generic faces.
        if (font == null && fontFamily != null) {
            font = Typeface.create(fontFamily, textStyle);
        }
        if (font == null)
        {
            // Example: with no resource or family name and the default attribute 1, the result is
            // sans-serif in textStyle.
            switch (typeface) {
                case 1:
                    font = Typeface.SANS_SERIF;
                    break;

                case 2:
                    font = Typeface.SERIF;
                    break;

                case 3:
                    font = Typeface.MONOSPACE;
                    break;

                default:
                    font = Typeface.DEFAULT;
                    break;
            }
            if (font != null) {
                // The generic face is re-created with textStyle so that bold or italic is
                // requested from it.
                font = Typeface.create(font, textStyle);
            }
        }
    }

    public final void updateDrawState(Context context, TextPaint textPaint, FontCallback callback)
    {
        prepareFont(context, textPaint, callback);
        // The color is picked for the paint's drawable state. Without a color list it falls back
        // to -16777216, which equals Color.BLACK.
        int color = textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : -16777216;
        textPaint.setColor(color);
        // Without a shadow color list, the shadow color is 0, which is fully transparent.
        textPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null ? shadowColor.getColorForState(textPaint.drawableState, shadowColor.getDefaultColor()) : 0);
    }

    public final void applyFont(TextPaint textPaint, Typeface typeface)
    {
        textPaint.setTypeface(typeface);
        // Only styles the typeface lacks are faked. With textStyle 3 and a bold typeface, style
        // becomes 2, so there is no fake bold but the text gets a -0.25 skew.
        int style = textStyle & ~typeface.getStyle();
        boolean fakeBold = (style & 1) != 0;
        textPaint.setFakeBoldText(fakeBold);
        textPaint.setTextSkewX((style & 2) != 0 ? -0.25F : 0.0F);
        textPaint.setTextSize(textSize);
    }

    public final void prepareFont(Context context, TextPaint textPaint, FontCallback callback)
    {
        // With the flag on, the font loads synchronously. With it off, the fallback is applied now
        // and the resource may arrive later through FontLoadCallback.
        if (FeatureFlags2.enabled) {
            Typeface loadedFont = loadFont(context);
            applyFont(textPaint, loadedFont);
        } else {
            if (fontLoaded) {
                applyFont(textPaint, font);
            } else
            {
                // The fallback is set first so the paint has a usable font while the load is
                // pending.
                resolveFallback();
                if (context.isRestricted()) {
                    fontLoaded = true;
                    applyFont(textPaint, font);
                } else
                {
                    try {
                        FontLoadCallback fontCallback = new FontLoadCallback(this, textPaint, callback);
                        Checks.checkNotNull(fontCallback);
                        if (context.isRestricted()) {
                            fontCallback.notifyFailed(-4, null);
                        } else {
                            // Here the result reaches the paint through FontLoadCallback.onLoaded
                            // or onFailed, not through a return value.
                            FontResources.loadFont(context, fontFamilyResId, new TypedValue(), 0, fontCallback, false);
                        }
                    }
                    catch (UnsupportedOperationException ignored) {

                    }
                    catch (Resources.NotFoundException e) {

                    }
                    catch (Exception e)
                    {
                        (new StringBuilder("Error loading font ")).append(fontFamily);
                    }
                }
            }
            // If the load has not reported yet, the paint gets the fallback now; if the callback
            // already ran, the font it applied stays.
            if (!fontLoaded) {
                applyFont(textPaint, font);
            }
        }
    }
}
