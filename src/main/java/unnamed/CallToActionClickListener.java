/*
 * Click handler for the video poster. Without write-storage permission, or after a player error,
 * it falls back to the owner's normal click. Otherwise, when off Wi-Fi and the creative is not
 * ready, it marks the creative as downloading and starts a resource load.
 */
package unnamed;

import android.view.View;

final class CallToActionClickListener implements View.OnClickListener
{
    final VideoAdView owner;
    
    CallToActionClickListener(VideoAdView adView)
    {
        this.owner = adView;
    }
    
    @Override
    public final void onClick(View view)
    {
        if ((!DeviceInfo.hasPermission(this.owner.context, "android.permission.WRITE_EXTERNAL_STORAGE")) || (this.owner.player.isError()))
        {
            this.owner.onClick(view);
            return;
        }
        if ((!NetworkUtils.isWifiConnected(this.owner.context)) && (this.owner.adData != null) && (!this.owner.adData.isReady()))
        {
            ResourceLoader loader = new ResourceLoader();
            this.owner.adData.downloading = true;
            loader.loadResource(this.owner.adData, null);
        }
    }
}
