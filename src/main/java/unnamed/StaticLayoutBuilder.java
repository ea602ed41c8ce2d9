/*
 * Builds a StaticLayout from settings collected on a mutable builder. obtain fixes the text, its
 * end, the paint and the width; the setters adjust spacing and padding and return the same builder
 * for chaining; build passes everything to the platform StaticLayout.Builder in one step. Every
 * call to build uses the current settings, so one builder can produce several layouts.
 */
package unnamed;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/**
 * Builds a StaticLayout for text in a width; alignment defaults to normal, line spacing to none
 * extra, and padding is included unless turned off.
 */
public final class StaticLayoutBuilder {
    private final CharSequence text;
    private final int end;
    private final TextPaint paint;
    private final int width;
    /**
     * Public and mutable, so callers set alignment directly instead of through a setter.
     */
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
    private float spacingAdd;
    /**
     * A multiplier of 1 with an extra of 0 leaves line height as the font gives it.
     */
    private float spacingMult = 1f;
    private boolean includePad = true;

    private StaticLayoutBuilder(CharSequence text, int end, TextPaint paint, int width) {
        this.text = text;
        this.end = end;
        this.paint = paint;
        this.width = width;
    }

    public static StaticLayoutBuilder obtain(CharSequence text, TextPaint paint, int width) {
        // The layout covers the whole text, from 0 to its length.
        return new StaticLayoutBuilder(text, text.length(), paint, width);
    }

    /**
     * Only characters before end are laid out; end must not exceed the text length.
     */
    public static StaticLayoutBuilder obtain(CharSequence text, int end, TextPaint paint, int width) {
        return new StaticLayoutBuilder(text, end, paint, width);
    }

    /**
     * Lines get height times mult plus add, so mult 1.5 and add 2 on a 20 pixel line give 32
     * pixels.
     */
    public StaticLayoutBuilder setLineSpacing(float add, float mult) {
        this.spacingAdd = add;
        this.spacingMult = mult;
        return this;
    }

    /**
     * The extra spacing set before is kept; only the multiplier changes.
     */
    public StaticLayoutBuilder setLineSpacingMultiplier(float mult) {
        this.spacingMult = mult;
        return this;
    }

    public StaticLayoutBuilder setIncludePad(boolean includePad) {
        this.includePad = includePad;
        return this;
    }

    /**
     * Keeps the caller's choices. What the caller did not set already holds the defaults, no extra
     * line spacing and with padding, as every builder is new.
     */
    public StaticLayoutBuilder applyDefaults() {
        return this;
    }

    public StaticLayout build() {
        // A negative width is clamped to 0, so for example -5 lays out as 0 and never reaches the
        // platform builder as a negative value.
        return StaticLayout.Builder.obtain(text, 0, end, paint, Math.max(width, 0))
                .setAlignment(alignment)
                .setLineSpacing(spacingAdd, spacingMult)
                .setIncludePad(includePad)
                .build();
    }
}
