/*
 * Gathers device, locale and profile values when the task is constructed. In the background it
 * then probes how a few three-character sample strings are drawn, and passes the resulting flags
 * with those values to Reksio.Native.initEngine. After it finishes, onPostExecute calls
 * MemoryTrimmer.trim.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

import com.opera.android.browser.obml.Reksio;

import java.io.IOException;

public final class NativeInitTask extends BackgroundTask
{
    final String buildVersion;
    final String buildId;
    final String profileId;
    final String extra;
    final String nativeConfig;
    final int dpiX;
    final int dpiY;
    final int widthPx;
    final int heightPx;
    final boolean touchEnabled;
    final String locale;
    
    /**
     * These values are read on the thread that creates the task, not in doInBackground.
     */
    private NativeInitTask() {
        super();
        this.buildVersion = UserAgentProvider.getUserAgent();
        this.dpiX = DensityUtils.getDpiX();
        this.dpiY = DensityUtils.getDpiY();
        this.widthPx = (int)DensityUtils.getScreenWidth();
        this.heightPx = (int)DensityUtils.getScreenHeight();
        this.touchEnabled = DensityUtils.isTouchEnabled();
        this.locale = ProductInfo.getLocale();
        this.buildId = DeviceIdProvider.getBuildId();
        ServiceLocator.getAppContext();
        this.profileId = SessionInfo.getProfileId();
        this.extra = null;
        this.nativeConfig = Reksio.Native.getOrCreateDataId();
    }
    
    public NativeInitTask(final byte dummy) {
        this();
    }
    
    @Override
    protected final Object doInBackground() throws IOException {
        Tracer.mark("om");
        int flags = 0;
        // Both probe bitmaps are 10 by 16 pixels; the column and row limits below keep getPixel
        // inside them.
        final Bitmap fullTextBitmap = Bitmap.createBitmap(10, 16, Bitmap.Config.ARGB_8888);
        final Bitmap firstCharBitmap = Bitmap.createBitmap(10, 16, Bitmap.Config.ARGB_8888);
        // On these models only the first sample is checked and extra flags are reported
        int knownDevice = ("GT-S5660".equals(Build.PRODUCT) || "GT-S5830".equals(Build.PRODUCT)) ? 1 : 0;
        final TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(Typeface.create(Typeface.MONOSPACE, 0));
        final Rect rect = new Rect();
        final Canvas canvas = new Canvas();
        final String[] samples = new String[] { "\u05e0\u05e1\u05e2", "\u0628\u062a\u062b", "\ufe91\ufef4\ufee6" };
        final char[] chars = new char[1];
        for (int i = 0; i < ((knownDevice != 0) ? 1 : 3); ++i) {
            // Draw the whole sample and its first character alone; differing pixels mean the glyphs are shaped in context
            textPaint.getTextBounds(samples[i], 0, samples[i].length(), rect);
            canvas.setBitmap(fullTextBitmap);
            // Clearing to transparent with SRC mode wipes what the previous sample drew.
            canvas.drawColor(0, PorterDuff.Mode.SRC);
            // Offsetting by the bounds' left and top puts the text's top-left corner at the bitmap
            // origin, so both drawings line up.
            canvas.drawText(samples[i], -rect.left, -rect.top, textPaint);
            canvas.setBitmap(firstCharBitmap);
            canvas.drawColor(0, PorterDuff.Mode.SRC);
            canvas.drawText(samples[i], 0, 1, -rect.left, -rect.top, textPaint);
            chars[0] = samples[i].charAt(0);
            // Columns compared are half the first character's width, clamped to 4 through 10. A
            // measured width of 13 gives 13 / 2 = 6 columns.
            final int max = Math.max(Math.min((int)Math.ceil(textPaint.measureText(chars, 0, 1)) / 2, 10), 4);
            // Rows are capped at the bitmap height. A zero-height bound skips the comparison, so
            // the sample counts as identical.
            final int min = Math.min(rect.height(), 16);
            int identical = 1;
            for (int j = 0; identical != 0 && j < max; ++j) {
                for (int k = 0; k < min; ++k) {
                    if (fullTextBitmap.getPixel(j, k) != firstCharBitmap.getPixel(j, k)) {
                        identical = 0;
                        break;
                    }
                }
            }
            if (identical == 0) {
                // A differing sample i sets bit i+1. On the two listed devices only sample 0 is
                // checked, and a difference sets bits 1, 2 and 3, giving 14. Elsewhere,
                // differences in samples 0 and 2 give 2 | 8 = 10.
                flags = ((flags | 1 << i + 1) | ((knownDevice != 0) ? (1 << i + 2 | 1 << i + 3) : 0));
            }
        }
        // The probe bitmaps are freed before the native call.
        fullTextBitmap.recycle();
        firstCharBitmap.recycle();
        Reksio.Native.initEngine(this.buildVersion, this.dpiX, this.dpiY, this.widthPx, this.heightPx, this.touchEnabled, flags, this.locale, this.buildId, this.profileId, this.extra, this.nativeConfig);
        return null;
    }
    
    @Override
    protected final void onPostExecute(final Object o) {
        super.onPostExecute((Void)o);
        MemoryTrimmer.trim(256);
    }
}
