package unnamed;

import android.graphics.Bitmap;

/**
 * The poster callback removes the poster view when the image cannot load, so the player stays
 * visible.
 */
final class PosterImageCallback implements BitmapCallback
{
    final VideoAdView owner;
    
    PosterImageCallback(VideoAdView paramVideoAdView)
    {
        this.owner = paramVideoAdView;
    }
    
    public final void showFallback()
    {
        WebViewUtils.removeFromParent(this.owner.posterView);
    }
    
    @Override
    public final void onBitmapReady(Bitmap paramBitmap)
    {
        if (paramBitmap == null) {
            showFallback();
            return;
        }
        this.owner.posterView.setImageBitmap(paramBitmap);
    }
}
