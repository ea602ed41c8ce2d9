/*
 * Binds a unified native ad's assets to the views of a list item. The constructor passes each
 * asset view that is present, with a fixed string key, to the native ad view's a method. bind
 * fills in text, image, rating and media, hides views with nothing to show, and finally hands the
 * ad to the native ad view. When the ads manager enables it, bind also clears clickability on
 * inner views and routes every touch on the item to the button, scaled to its size. unbind removes
 * that delegate and the assets.
 */
package unnamed;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import com.google.android.gms.ads.formats.MediaView;
import com.opera.android.ads.AdStarRatingView;
import com.opera.android.custom_views.ExtraClickButton;
import com.opera.android.custom_views.ExtraClickFrameLayout;

public final class NativeAdHolder2 extends NativeAdHolderBase {

    /**
     * These are 45 dp and 10 dp in pixels, truncated; at density 2 they are 90 and 20.
     * ClickableViewDisabler uses them to pick out overflow-sized views.
     */
    static final int ICON_SIZE = (int) DensityUtils.dpToPx(45f);

    static final int ICON_MARGIN = (int) DensityUtils.dpToPx(10f);

    /**
     * Holds the native ad view and the bound ad's assets. assets is set in bind and cleared in
     * unbind.
     */
    final UnifiedNativeAdHolder adCallbacks;

    private final ExtraClickFrameLayout mediaContainer;

    public NativeAdHolder2(View itemView, UnifiedNativeAdHolder adCallbacks, int imageSize) {
        super(itemView, imageSize);

        this.adCallbacks = adCallbacks;

        mediaContainer = (ExtraClickFrameLayout) itemView.findViewById(R.id.media_view);

        // Optional views are passed only when the layout has them; the button view is always
        // passed.
        if (titleView != null) {
            this.adCallbacks.nativeAdView.a(
                    "3001",
                    titleView);
        }
        this.adCallbacks.nativeAdView.a(
                "3002",
                buttonView);
        if (this.bodyView != null) {
            this.adCallbacks.nativeAdView.a(
                    "3004",
                    bodyView);
        }
        if (ratingView != null) {
            this.adCallbacks.nativeAdView.a(
                    "3009",
                    ratingView);
        }
        // The call-to-action view gets one key when the ad has call-to-action text, another when
        // it has only an icon, and none when assets or the ad are absent at construction.
        if (callToActionView != null
                && this.adCallbacks.assets != null
                && this.adCallbacks.assets.nativeAd != null
                && this.adCallbacks.assets.nativeAd.getCallToAction() != null) {
            this.adCallbacks.nativeAdView.a(
                    "3005",
                    callToActionView);
        } else if (callToActionView != null
                && this.adCallbacks.assets != null
                && this.adCallbacks.assets.nativeAd != null
                && this.adCallbacks.assets.nativeAd.getIcon() != null) {
            this.adCallbacks.nativeAdView.a(
                    "3006",
                    callToActionView);
        }
        if (this.imageView != null) {
            this.adCallbacks.nativeAdView.a(
                    "3003",
                    imageView);
        }

        // The ads label is hidden and the overflow button stub inflated once, at construction.
        View adsLabel = itemView.findViewById(R.id.ads_label);
        if (adsLabel != null) {
            adsLabel.setVisibility(View.GONE);
        }
        ViewStub viewStub = (ViewStub) this.itemView.findViewById(R.id.overflow_button_stub);
        if (viewStub != null) {
            viewStub.inflate();
        }
    }

    @Override
    protected void inflateExtras() {
        // Only layouts that have the extras stub get the overlay, and a ViewStub can be inflated
        // only once.
        ViewStub stub = (ViewStub) itemView.findViewById(R.id.ad_unit_extras_stub);
        if (stub != null) {
            stub.setLayoutResource(R.layout.native_ad_overlay);
            stub.inflate();
        }
    }

    @Override
    protected void unbind() {
        super.unbind();

        // Drops the delegate installed by bind and the assets reference, so a recycled holder
        // keeps nothing from the previous ad.
        itemView.setTouchDelegate(null);
        adCallbacks.assets = null;
    }

    @Override
    public void bind(LoadedAd ad, AdItem slot, AdStyle style, View.OnClickListener clickListener) {
        super.bind(ad, slot, style, clickListener);

        // The item must be an AdMobNativeAd; any other type throws ClassCastException here.
        AdMobNativeAd item = (AdMobNativeAd) slot;

        adCallbacks.assets = item;

        // Each filled view gets the same clickListener, so a click on any asset reaches one
        // handler.
        if (adCallbacks.assets != null && bodyView != null) {
            bodyView.setText(adCallbacks.assets.description);
            bodyView.clickListener = clickListener;

        }

        if (adCallbacks.assets != null) {
            buttonView.setText(adCallbacks.assets.callToAction);
            buttonView.clickListener = clickListener;
        }

        String imageUrl = item.smallImageUrl;

        if (imageView != null) {
            // The image is shown only when both an image URL and a title are present; otherwise it
            // is gone.
            if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(item.title)) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                if (imageUrl != null) {
                    // The view's ad item is cleared first, then the image loads as an imageSize by
                    // imageSize square.
                    imageView.setAdItem((AdItem) null);
                    imageView.setImageUrl(imageUrl, imageSize, imageSize, 4096);
                    imageView.clickListener = clickListener;
                }
            }
        }
        if (mediaContainer != null) {
            // The inner media view is passed with its key on every bind.
            MediaView mediaView = (MediaView) mediaContainer.findViewById(R.id.media_view_internal);
            adCallbacks.nativeAdView.a(
                    "3010", mediaView);
            mediaContainer.clickListener = clickListener;
            // Looked up again as a plain View, so a view that is missing or not a ViewGroup skips
            // the listener.
            View view = mediaContainer.findViewById(R.id.media_view_internal);
            // Let images placed inside the media view keep their aspect ratio
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).setOnHierarchyChangeListener(
                        new ViewGroup.OnHierarchyChangeListener() {
                            @Override
                            public void onChildViewAdded(View parent, View child) {
                                if (child instanceof ImageView) {
                                    ((ImageView) child).setAdjustViewBounds(true);
                                }
                            }

                            @Override
                            public void onChildViewRemoved(View parent, View child) {
                            }
                        });
            }
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }

        if (ratingView != null) {
            AdStarRatingView view = ratingView;
            UnifiedNativeAdHolder assets = this.adCallbacks;
            // A null rating hides the view and removes its listener. Otherwise the value is set,
            // the view shown and clicks go to clickListener.
            if (assets.assets == null || assets.assets.rating == null) {
                // No rating
                view.clickListener = null;
                view.setVisibility(View.GONE);
            } else {
                double rating = assets.assets.rating.doubleValue();
                view.setRatingValue(rating);
                view.setVisibility(View.VISIBLE);
                view.clickListener = clickListener;
            }
        }
        if (titleView != null) {
            // This relies on the image and rating visibility set above. When both views exist and
            // neither is visible, the title switches to the TextM appearance; if either view is
            // missing, the appearance is left alone.
            if (imageView != null && imageView.getVisibility() != View.VISIBLE
                    && ratingView != null && ratingView.getVisibility() != View.VISIBLE) {
                TextAppearanceUtils.setTextAppearance(titleView, R.style.TextM);
            }
            // Visibility follows the item's title, while the text comes from assets, which were
            // just set to the same item.
            if (!TextUtils.isEmpty(item.title)) {
                titleView.setVisibility(View.VISIBLE);
                if (adCallbacks.assets != null) {
                    titleView.setText(adCallbacks.assets.title);
                    titleView.clickListener = clickListener;
                }
            } else {
                titleView.setVisibility(View.GONE);
            }
        }
        if (callToActionView != null) {
            if (adCallbacks.assets != null) {
                callToActionView.setText(adCallbacks.assets.callToAction);
                callToActionView.clickListener = clickListener;
            }
        }

        // Done last, after every view has its content and listener.
        if (adCallbacks.assets != null && adCallbacks.assets.nativeAd != null) {
            adCallbacks.nativeAdView.a(adCallbacks.assets.nativeAd);
        }
        AdsFeature adsManager = ServiceLocator.getAdsManager();
        // The delegate setup runs through FavoriteRefresher.postWhenReady on the native ad view
        // instead of inline.
        if (adsManager.isTouchDelegateEnabled()) {
            FavoriteRefresher.postWhenReady(
                    adCallbacks.nativeAdView,
                    () -> {
                        View root = itemView;
                        ExtraClickButton button = buttonView;
                        // Clickability is cleared on the descendants first, so they no longer take
                        // touches before the root and its delegate see them.
                        FavoriteRefresher.forEachDescendant(
                                root, new ClickableViewDisabler(this, root, button));
                        Rect rect = new Rect();
                        root.getHitRect(rect);
                        // Forwards touches on the whole item to the button, scaled to its size
                        root.setTouchDelegate(
                                new TouchDelegate(rect, button) {

                                    @Override
                                    public boolean onTouchEvent(MotionEvent event) {
                                        // Coordinates are scaled from root size to button size.
                                        // Example: root 1000x300, button 200x60, a touch at (500,
                                        // 150) becomes (100, 30). If any size is zero, the event
                                        // goes through unscaled, which avoids dividing by zero.
                                        int parentWidth = root.getWidth();
                                        int parentHeight = root.getHeight();
                                        int buttonWidth = button.getWidth();
                                        int buttonHeight = button.getHeight();
                                        MotionEvent e = event;
                                        if (parentWidth > 0
                                                && parentHeight > 0
                                                && buttonWidth > 0
                                                && buttonHeight > 0) {
                                            // A copy is scaled so the caller's event is not
                                            // changed, and the copy is recycled after dispatch.
                                            e = MotionEvent.obtain(event);
                                            e.setLocation(
                                                    (e.getX() * buttonWidth) / parentWidth,
                                                    (e.getY() * buttonHeight) / parentHeight);
                                        }
                                        button.dispatchTouchEvent(e);
                                        if (e != event) {
                                            e.recycle();
                                        }
                                        // Every event is reported as handled, whatever the button
                                        // does with it.
                                        return true;
                                    }
                                });
                    });
        }
    }

    @Override
    public void onAdShown(AdItem slot) {
    }

    @Override
    public void onAdHidden(AdItem slot) {
    }
}
