// Stand-in for the Mintegral SDK's Campaign, the assets of one native ad.
package com.mintegral.msdk.out;

public class Campaign {
    public String adCall;
    String id;
    String appName;
    String appDesc;
    String iconUrl;
    String imageUrl;
    double rating;

    public String getId() {
        return id;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppDesc() {
        return appDesc;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public double getRating() {
        return rating;
    }
}
