/*
 * Puts a loaded bitmap into the image ad's view, or the shared placeholder image when loading
 * yields null.
 */
package unnamed;

import android.graphics.Bitmap;

public final class ImageViewBitmapCallback implements BitmapCallback
{
    final ImageAdView owner;
    
    public ImageViewBitmapCallback(ImageAdView adView)
    {
        this.owner = adView;
    }
    
    public final void showFallback()
    {
        this.owner.imageView.setImageBitmap(PlaceholderImage.IMAGE_PLACEHOLDER.getBitmap());
    }
    
    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        if (bitmap == null) {
            showFallback();
            return;
        }
        this.owner.imageView.setImageBitmap(bitmap);
    }
}
