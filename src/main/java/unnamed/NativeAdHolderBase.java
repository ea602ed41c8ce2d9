/*
 * A RecyclerView holder that looks up the card's standard ad views once, then lets subclasses add
 * extra views and react to binding and visibility. bind records the slot and sets the card's click
 * listener, and unbind clears both, so a recycled card keeps no old ad or click target. The show
 * and hide hooks do nothing here.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.opera.android.ads.AdStarRatingView;
import com.opera.android.custom_views.ExtraClickButton;
import com.opera.android.custom_views.ExtraClickImageView;
import com.opera.android.custom_views.ExtraClickTextView;

/**
 * Holds the views of a native ad card (title, text, button, rating, call to action and image,
 * each optional) and binds ads into them. Subclasses fill in what their ad format shows.
 */
public abstract class NativeAdHolderBase extends RecyclerView.ViewHolder {
    protected final int imageSize;
    protected final ExtraClickTextView titleView;
    protected final ExtraClickTextView bodyView;
    protected final ExtraClickButton buttonView;
    protected final AdStarRatingView ratingView;
    protected final ExtraClickTextView callToActionView;
    protected final ExtraClickImageView imageView;
    protected AdItem boundAd;

    protected NativeAdHolderBase(View itemView, int imageSize) {
        super(itemView);
        this.imageSize = imageSize;
        // A lookup returns null when the layout lacks that id, so any of these view fields may be
        // null and subclasses must check before using them.
        this.titleView = (ExtraClickTextView) itemView.findViewById(R.id.title);
        this.bodyView = (ExtraClickTextView) itemView.findViewById(R.id.text);
        this.buttonView = (ExtraClickButton) itemView.findViewById(R.id.call_to_action);
        this.ratingView = (AdStarRatingView) itemView.findViewById(R.id.rating);
        this.callToActionView = (ExtraClickTextView) itemView.findViewById(R.id.sponsored);
        this.imageView = (ExtraClickImageView) itemView.findViewById(R.id.icon_image);
        // Called from the constructor after the view fields are set, so an override sees those
        // fields but not fields of its own subclass, which are not yet initialized.
        inflateExtras();
    }

    /**
     * Fills in the extra views of the card; none by default.
     */
    protected void inflateExtras() {
    }

    /**
     * Only the slot is kept here; the ad and style are left to overrides.
     */
    public void bind(LoadedAd ad, AdItem slot, AdStyle style, View.OnClickListener clickListener) {
        this.boundAd = slot;
        this.itemView.setOnClickListener(clickListener);
    }

    protected void unbind() {
        this.boundAd = null;
        this.itemView.setOnClickListener(null);
    }

    public void onAdShown(AdItem slot) {
    }

    public void onAdHidden(AdItem slot) {
    }
}
