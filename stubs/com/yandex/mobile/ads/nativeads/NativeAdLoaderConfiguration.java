// Stand-in for Yandex Mobile Ads' NativeAdLoaderConfiguration: ad unit, image loading and image sizes of a native loader.
package com.yandex.mobile.ads.nativeads;

public final class NativeAdLoaderConfiguration {
    public final String blockId;
    public final boolean shouldLoadImagesAutomatically;
    public final String imageSizes;

    NativeAdLoaderConfiguration(Builder builder) {
        blockId = builder.blockId;
        shouldLoadImagesAutomatically = builder.shouldLoadImagesAutomatically;
        imageSizes = builder.imageSizes;
    }

    public static final class Builder {
        final String blockId;
        final boolean shouldLoadImagesAutomatically;
        String imageSizes;

        public Builder(String blockId, boolean shouldLoadImagesAutomatically) {
            this.blockId = blockId;
            this.shouldLoadImagesAutomatically = shouldLoadImagesAutomatically;
        }

        public Builder setImageSizes(String imageSizes) {
            this.imageSizes = imageSizes;
            return this;
        }

        public NativeAdLoaderConfiguration build() {
            return new NativeAdLoaderConfiguration(this);
        }
    }
}
