/*
 * Splits fifteen constructor arguments into five small config objects, which are exposed as final
 * fields.
 */
package unnamed;

public final class AdConfig {
    public final FetchConfig videoConfig;
    public final BannerConfig bannerConfig;
    public final TextConfig textConfig;
    public final TimeoutConfig timeoutConfig;
    public final LayoutConfig layoutConfig;

    public AdConfig(int numColumns, int maxFetchStartIndex, double maxFetchRate, int maxFetchCount,
            int parallelFetchCount, int adsPerRequest, int requestsPerMinute, long minBufferSize,
            String ctaButtonCopy, long minDataFetchDelay, String itemLabel, int cacheSize, int contentSpacing,
            int borderSize, int columnWidth) {
        // Arguments are passed by position, so this order must match FetchConfig's constructor
        // parameter by parameter.
        this.videoConfig =
                new FetchConfig(numColumns, maxFetchStartIndex, maxFetchRate, maxFetchCount, parallelFetchCount,
                        minBufferSize);
        this.bannerConfig = new BannerConfig(adsPerRequest, requestsPerMinute);
        this.textConfig = new TextConfig(ctaButtonCopy, itemLabel);
        this.timeoutConfig = new TimeoutConfig(minDataFetchDelay);
        this.layoutConfig = new LayoutConfig(cacheSize, contentSpacing, borderSize, columnWidth);
    }
}
