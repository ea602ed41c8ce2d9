// Stand-in for Yandex Mobile Ads' Rating, the interface of a view that shows an ad's rating.
package com.yandex.mobile.ads.nativeads;

public interface Rating {
    void setRating(Float rating);

    float getRating();
}
