/*
 * Measures text, builds paints and draws text into a reusable bitmap. Every path that takes a
 * scale goes through scaledPaint. It keeps one shared copy of the last paint, resized by that
 * scale, and clears the cached font metrics when the scale differs from the last one it saw; a new
 * paint resets that last scale. fontMetrics refills the cache from whatever paint it is given, so
 * drawTextToBitmap and lineHeight call scaledPaint first and pass its result to fontMetrics. The
 * buffers, bitmap, canvas and caches are all static and shared by every call.
 */
package com.opera.android.browser.obml;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.FontMetricsInt;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.AndroidCharacter;
import android.text.TextPaint;

import java.math.BigInteger;

import unnamed.RetainInClass;

public class Font {
    /**
     * Copy of lastPaint whose text size is lastPaint's size times lastScale whenever lastScale is
     * not 1.
     */
    private static Paint scalePaint = new Paint();
    private static Paint lastPaint;
    /**
     * Reset to 0 after a paint change, so the next call with any nonzero scale resizes scalePaint
     * and clears the metrics cache.
     */
    private static float lastScale;
    /**
     * Metrics of the paint last given to fontMetrics; they stay valid only until scaledPaint sees
     * a new scale.
     */
    private static FontMetricsInt cachedMetrics;
    private static Canvas canvas = new Canvas();
    /**
     * Scratch arrays reused by fillTextWidths; they start at 128 entries and are replaced by
     * larger ones, never shrunk.
     */
    private static float[] widthBuffer = new float[128];
    private static byte[] directionBuffer = new byte[128];
    private static final char[] charBuffer = new char[1];
    /**
     * Drawing target of drawTextToBitmap, bound to canvas; it only grows, to the largest width and
     * height asked for so far.
     */
    @RetainInClass
    private static Bitmap cacheBitmap;

    /**
     * Rounds the width up, so 12.2 becomes 13; with scale 1 it measures with the given paint and
     * leaves the scale cache untouched.
     */
    @RetainInClass
    private static int measureText2(char[] text, int start, int length, float scale, Paint paint) {
        return scale != 1.0f ? (int) Math.ceil((double) scaledPaint(scale, paint).measureText(text, start, length)) : (int) Math.ceil((double) paint.measureText(text, start, length));
    }

    private static FontMetricsInt fontMetrics(Paint paint) {
        // Returns the cache without looking at the paint, so callers must pass the paint
        // scaledPaint just returned for the metrics to match.
        if (cachedMetrics != null) {
            return cachedMetrics;
        }
        FontMetricsInt adjustedMetrics = adjustedMetrics(paint);
        cachedMetrics = adjustedMetrics;
        return adjustedMetrics;
    }

    private static Paint scaledPaint(float scale, Paint paint) {
        // Only object identity is compared: a different paint is copied and lastScale set to 0,
        // which forces the size update below.
        if (lastPaint != paint) {
            scalePaint.set(paint);
            lastPaint = paint;
            lastScale = 0.0f;
        }
        // Same scale as the last call: reuse scalePaint as it is, or the caller's paint when the
        // scale is 1, and keep the metrics cache.
        if (scale == lastScale) {
            if (scale != 1.0f) {
                paint = scalePaint;
            }
            return paint;
        } else if (scale != 1.0f) {
            // paint still holds the caller's paint here, so the size is the original size times
            // scale (16 at 1.5 gives 24), never compounded on an earlier scale.
            scalePaint.setTextSize(paint.getTextSize() * scale);
            paint = scalePaint;
        }
        // Reached on every scale change, including a change back to 1, which returns the caller's
        // own paint.
        cachedMetrics = null;
        lastScale = scale;
        return paint;
    }

    @RetainInClass
    private static Paint typefacePaint(String path, int size) {
        TextPaint newTextPaint = newTextPaint();
        newTextPaint.setTypeface(Typeface.createFromFile(path));
        newTextPaint.setTextSize((float) size);
        return newTextPaint;
    }

    @RetainInClass
    private static Paint stylePaint(boolean serif, boolean monospace, boolean bold, boolean italic, boolean synthesizeStyle, int size) {
        TextPaint newTextPaint = newTextPaint();
        // Bold sets bit 1 and italic ORs in bit 2, so bold italic gives 3, matching the Typeface
        // style values.
        int style = 0;
        if (bold) {
            style = 1;
        }
        if (italic) {
            style |= 2;
        }
        Typeface typeface;
        // serif wins over monospace when both are set; with neither, the default family in the
        // requested style is used.
        if (serif) {
            typeface = Typeface.create(Typeface.SERIF, style);
        } else if (monospace) {
            typeface = Typeface.create(Typeface.MONOSPACE, style);
        } else {
            typeface = Typeface.defaultFromStyle(style);
        }
        newTextPaint.setTypeface(typeface);
        newTextPaint.setTextSize((float) size);
        // Fake the requested style when the typeface does not provide it
        if (synthesizeStyle) {
            if (bold && !typeface.isBold()) {
                newTextPaint.setFakeBoldText(true);
            }
            if (italic && !typeface.isItalic()) {
                newTextPaint.setTextSkewX(-0.25f);
            }
        }
        return newTextPaint;
    }

    public static String getFontHash() {
        try {
            // An UnsatisfiedLinkError from a native method with no implementation is caught below
            // and, like a null result, gives null.
            byte[] nativeGetFontHash = nativeGetFontHash();
            if (nativeGetFontHash == null) {
                return null;
            }
            // Reads the bytes as an unsigned big-endian number in base 32, so leading zero bytes
            // add no digits. It then inserts spaces from the right, so earlier inserts don't shift
            // positions still to visit: 12 digits get spaces at 10 and 5, giving groups of 5, 5
            // and 2.
            StringBuilder stringBuilder = new StringBuilder(new BigInteger(1, nativeGetFontHash).toString(32));
            for (int length = stringBuilder.length() - (stringBuilder.length() % 5); length > 0; length -= 5) {
                stringBuilder.insert(length, ' ');
            }
            return stringBuilder.toString();
        } catch (UnsatisfiedLinkError e) {
            return null;
        }
    }

    @RetainInClass
    private static void fillTextWidths(char[] text, int length, float scale, Paint inPaint, float[] widths) {
        Paint scaledPaint = scaledPaint(scale, inPaint);
        // widths must have room for length entries; directionBuffer grows here to cover length.
        if (length > directionBuffer.length) {
            directionBuffer = new byte[length];
        }
        AndroidCharacter.getDirectionalities(text, directionBuffer, length);
        byte[] directions = directionBuffer;
        int end;
        for (int start = 0; start < length; start = end + 1) {
            // Measure runs in one call; right-to-left characters, complex scripts
            // and ligature characters are measured one at a time.
            end = start;
            while (true) {
                if (end >= length) {
                    end = length;
                    break;
                }
                byte direction = directions[end];
                if (direction == 1 || direction == 2 || direction == 6 || direction == 16 || direction == 17) {
                    break;
                }
                char ch = text[end];
                if (ch == '\u060f' || ch == '\u06e9' || ch >= '\u0900' && ch <= '\u0d7f' || ch >= '\ufb00' && ch <= '\ufb06'
                        || ch >= '\ufb13' && ch <= '\ufb17') {
                    break;
                }
                end++;
            }
            // An empty run, where the stop falls at start, goes straight to measuring that one
            // character.
            if (end > start) {
                int count = end - start;
                // The first run can write into widths directly because its offsets match; later
                // runs go through widthBuffer because getTextWidths fills its output from index 0.
                if (start == 0) {
                    scaledPaint.getTextWidths(text, start, count, widths);
                } else {
                    if (widthBuffer.length < count) {
                        widthBuffer = new float[count];
                    }
                    scaledPaint.getTextWidths(text, start, count, widthBuffer);
                    for (int k = 0; k < count; k++) {
                        widths[start + k] = widthBuffer[k];
                    }
                }
            }
            // end is below length only when the loop stopped on a character, which is then
            // measured alone and skipped by the next run; for 4 characters with a stop at index 2,
            // the steps are [0,2), index 2 alone, then [3,4).
            if (end < length) {
                charBuffer[0] = text[end];
                widths[end] = scaledPaint.measureText(charBuffer, 0, 1);
            }
        }
    }

    @RetainInClass
    private static void drawTextToBitmap(char[] text, int length, int x, int width, int height, float scale, int color, Paint inPaint) {
        // At most 2048 characters are drawn; longer text is cut off.
        int count = length > 2048 ? 2048 : length;
        Paint scaledPaint = scaledPaint(scale, inPaint);
        // With scale 1, scaledPaint returns inPaint itself, so the caller's paint gets this color
        // too.
        scaledPaint.setColor(color);
        // Refills cachedMetrics for this paint, which scaledPaint may just have cleared; its top
        // sets the baseline below.
        fontMetrics(scaledPaint);
        if (cacheBitmap == null || cacheBitmap.getWidth() < width || cacheBitmap.getHeight() < height) {
            int newWidth;
            int newHeight;
            if (cacheBitmap != null) {
                // Each side grows to the larger of the old and requested sizes, so a 100x50 bitmap
                // asked for 80x60 becomes 100x60; the old one is recycled first.
                newWidth = Math.max(cacheBitmap.getWidth(), width);
                newHeight = Math.max(cacheBitmap.getHeight(), height);
                cacheBitmap.recycle();
                cacheBitmap = null;
            } else {
                newHeight = height;
                newWidth = width;
            }
            cacheBitmap = Bitmap.createBitmap(newWidth, newHeight, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(cacheBitmap);
        }
        canvas.save();
        // Only the requested area is cleared, and color 0 with SRC writes transparent pixels
        // rather than blending over earlier text.
        canvas.clipRect(0, 0, width, height);
        canvas.drawColor(0, PorterDuff.Mode.SRC);
        // A baseline at -top puts the adjusted font top at row 0; with top -21 the baseline is row
        // 21.
        canvas.drawText(text, 0, count, (float) x, (float) (-cachedMetrics.top), scaledPaint);
        canvas.restore();
    }

    @RetainInClass
    private static int lineHeight(float scale, Paint inPaint) {
        fontMetrics(scaledPaint(scale, inPaint));
        // Spans from the adjusted top to bottom, so top -21 and bottom 5 give 26 pixels, one more
        // than the unadjusted font.
        return cachedMetrics.bottom - cachedMetrics.top;
    }

    @RetainInClass
    private static FontMetricsInt adjustedMetrics(Paint paint) {
        FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // top is negative above the baseline, so decrementing it adds one row of headroom used by
        // both drawing and lineHeight.
        fontMetricsInt.top--;
        return fontMetricsInt;
    }

    private static TextPaint newTextPaint() {
        return new TextPaint(193);
    }

    public static native boolean lastFontDataLoadCached();

    public static native float getFontCalculationProgress();

    private static native byte[] nativeGetFontHash();
}
