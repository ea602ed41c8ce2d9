// Stand-in for Yandex Mobile Ads' NativeAdViewBinder: the views of an ad layout, by the asset each one shows.
package com.yandex.mobile.ads.nativeads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

public final class NativeAdViewBinder {
    public final View nativeAdView;
    public final Map<String, View> assetViews;

    NativeAdViewBinder(Builder builder) {
        nativeAdView = builder.nativeAdView;
        assetViews = builder.assetViews;
    }

    public static final class Builder {
        final View nativeAdView;
        final Map<String, View> assetViews = new HashMap<>();

        public Builder(View nativeAdView) {
            this.nativeAdView = nativeAdView;
        }

        private Builder put(String asset, View view) {
            assetViews.put(asset, view);
            return this;
        }

        public Builder setAgeView(TextView view) {
            return put("age", view);
        }

        public Builder setBodyView(TextView view) {
            return put("body", view);
        }

        public Builder setCallToActionView(Button view) {
            return put("call_to_action", view);
        }

        public Builder setIconView(ImageView view) {
            return put("icon", view);
        }

        public Builder setSponsoredView(TextView view) {
            return put("sponsored", view);
        }

        public Builder setTitleView(TextView view) {
            return put("title", view);
        }

        public Builder setWarningView(TextView view) {
            return put("warning", view);
        }

        public Builder setRatingView(View view) {
            return put("rating", view);
        }

        public Builder setMediaView(MediaView view) {
            return put("media", view);
        }

        public NativeAdViewBinder build() {
            return new NativeAdViewBinder(this);
        }
    }
}
