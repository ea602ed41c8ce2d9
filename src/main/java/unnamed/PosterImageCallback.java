/*
 * Shows the loaded poster bitmap on the video ad's poster view, or removes the poster view from
 * its parent when the bitmap is null.
 */
package unnamed;

import android.graphics.Bitmap;

final class PosterImageCallback implements BitmapCallback
{
    final VideoAdView owner;
    
    PosterImageCallback(VideoAdView owner)
    {
        this.owner = owner;
    }
    
    public final void showFallback()
    {
        WebViewUtils.removeFromParent(this.owner.posterView);
    }
    
    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        if (bitmap == null) {
            showFallback();
            return;
        }
        this.owner.posterView.setImageBitmap(bitmap);
    }
}
