package unnamed;

public class AdMobBannerAd {
}
