// Stand-in for Yandex Mobile Ads' AdRequest: the request's targeting, here only a location.
package com.yandex.mobile.ads;

import android.location.Location;

public final class AdRequest {
    public final Location location;

    AdRequest(Builder builder) {
        location = builder.location;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        Location location;

        public Builder withLocation(Location location) {
            this.location = location;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
