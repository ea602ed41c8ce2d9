/*
 * Holds the shared pieces a config request needs: the AdServerClient, the FeedbackStore, the
 * endpoint URL built from the resolved host, and a cold-start flag that starts true and is cleared
 * by ColdStartResetTask. ConfigRequestCallback reads these fields when it builds each request.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * ------------------------------
 * 从后端获取ad config
 * ------------------------------
 */
public final class ConfigGenerateRequest {

    public final AdServerClient networkInfo;

    /**
     * FeedbackStore实例
     */
    final FeedbackStore configHolder;
    /**
     * 表示此次请求是否是app启动后第一次请求
     */
    boolean coldStart = true;
    public final String configUrl;

    /**
     * Provider过滤器
     */
    private final ProviderEnabledCheck providerFilter;

    /**
     * 构造函数
     */
    public ConfigGenerateRequest(AdServerClient networkInfo, FeedbackStore configHolder, ProviderEnabledCheck filter) {
        this.networkInfo = networkInfo;
        this.configHolder = configHolder;
        String host = AdServerClient.resolveHost("https://ads-api.example");
        this.configUrl = host + "/v1/configs/generate";
        this.providerFilter = filter;
    }

    /**
     * Walks the AdProvider2 constants in declaration order and keeps the source name of each one
     * the filter enables (called with false). A disabled provider is therefore never advertised,
     * and the list is empty if none pass.
     */
    final List<String> supportedProviderNames() {
        AdProvider2[] values = AdProvider2.values();
        List<String> allProviders = new ArrayList<>(values.length);

        for (AdProvider2 value : values) {
            if (this.providerFilter.isProviderEnabled(value, false)) {
                allProviders.add(value.source);
            }
        }

        return allProviders;
    }

}
