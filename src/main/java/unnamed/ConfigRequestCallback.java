/*
 * Builds and submits the config request when accept receives a DeviceConfig. It first rotates the
 * FeedbackStore bundles, then gathers OS details, client details, the cold-start flag and the
 * processed feedback into a map. It serializes that map to JSON and enqueues a ConfigHttpRequest
 * whose callback is wrapped with a start time. The ColdStartResetTask passed along clears
 * coldStart once a response arrives, so requests sent after that report it as false.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * -------------------------------
 * HTTP请求回调
 *
 * 把HTTP请求封装成{@link ConfigHttpRequest}
 * 提交执行
 * -------------------------------
 */
public final class ConfigRequestCallback implements Consumer {

    private final ConfigGenerateRequest generator;

    private final Consumer responseHandler;

    private final String endpointUrl;

    /**
     * 构造函数
     *
     * @param generator Config生成请求对象
     * @param responseHandler 生成Config后的回调
     * @param endpointUrl 请求地址
     */
    public ConfigRequestCallback(ConfigGenerateRequest generator, Consumer responseHandler, String endpointUrl) {
        this.generator = generator;
        this.responseHandler = responseHandler;
        this.endpointUrl = endpointUrl;
    }

    @Override
    public final void accept(Object o) {
        ConfigGenerateRequest generator = this.generator;
        Consumer responseHandler = this.responseHandler;
        String endpointUrl = this.endpointUrl;

        // The argument must be a DeviceConfig; any other type throws ClassCastException.
        DeviceConfig deviceConfig = (DeviceConfig) o;

        // 把当前FeedbackStore的广告反馈状态变成processedBundle
        FeedbackStore configHolder = generator.configHolder;
        // The current bundle becomes the processed one sent in this request, and a fresh bundle
        // starts collecting new feedback. The store is persisted right after the swap, and the
        // body below reads the processed bundle.
        configHolder.processedBundle = configHolder.currentBundle;
        configHolder.currentBundle = new FeedbackBundle(configHolder);
        configHolder.persist();
        FeedbackBundle feedbackBundle = configHolder.processedBundle;

        // osInfo
        Map<String, Object> osInfo = new HashMap<>();
        // The OS type is upper-cased in the US locale so the result does not depend on the device
        // locale.
        osInfo.put("type", deviceConfig.osType.toUpperCase(Locale.US));
        osInfo.put("version", deviceConfig.osVersion);

        {
            Context context = ServiceLocator.getAppContext();
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            // Memory figures are added only when the activity manager is available; otherwise
            // osInfo carries only type, version and connection type.
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager != null) {
                activityManager.getMemoryInfo(memoryInfo);
                osInfo.put("freeMemoryInBytes", memoryInfo.availMem);
                osInfo.put("totalMemoryInBytes", memoryInfo.totalMem);
            }
        }

        osInfo = new HashMap<>(osInfo);
        osInfo.put("connectionType", AdServerClient.getConnectionType());


        // clientInfo
        Map<String, Object> clientInfo = new HashMap<>();
        clientInfo.put("channelId", deviceConfig.channelId);
        clientInfo.put("hashedOperaId", deviceConfig.hashedOperaId);
        clientInfo.put("installationTimestamp", deviceConfig.installationTimestamp);
        clientInfo.put("packageName", deviceConfig.packageName);
        clientInfo.put("personalizationEnabled",
                AppServices.createLocationHelper().getPrivacySettings().isPersonalizationEnabled());

        String countryCode = deviceConfig.countryCode;

        // Only providers the filter enables are listed, while supportedSpaceNames lists the space
        // name of every AdPlacementKey constant through SpaceNameExtractor.
        Collection<String> supportedProviderNames = generator.supportedProviderNames();
        clientInfo.put("supportedProviders", supportedProviderNames);
        List<AdPlacementKey> values = Arrays.asList(AdPlacementKey.values());
        Mapper keyFunction = SpaceNameExtractor.instance;
        clientInfo.put("supportedSpaceNames", CollectionUtils.transform(values, keyFunction));
        clientInfo.put("version", deviceConfig.appVersion);
        clientInfo.put("versionCode", deviceConfig.versionCode);
        // countryCode is sent only when it is neither null nor empty.
        if (!TextUtils.isEmpty(countryCode)) {
            clientInfo.put("countryCode", countryCode);
        }

        clientInfo = new HashMap<>(clientInfo);

        // A/B分组
        int appGroup = FeatureSettings.getInstance().getAbGroup();
        clientInfo.put("abGroup", TimeUtils.toValue(appGroup));


        // body
        Map<String, Object> data = new HashMap<>();
        // coldStart is read at send time, so it stays true until the ColdStartResetTask of an
        // earlier request has run.
        data.put("coldStart", generator.coldStart);
        data.put("clientInfo", clientInfo);

        data.put("osInfo", osInfo);

        data.put("placementFeedbacks", feedbackBundle.placementFeedbacks.toJsonArray(false));
        data.put("spaceFeedbacks", feedbackBundle.spaceFeedbacks.toJsonArray(false));

        JsonSerializer serializer = new JsonSerializer();
        String data1 = serializer.toJson(data);

        // The wrapper's startTime is set from elapsedRealtime just before the request is enqueued.
        TimedCallback requestCallback = TimedCallback.wrap(responseHandler);
        requestCallback.startTime = SystemClock.elapsedRealtime();
        ServiceLocator.getStorageManager()
                .enqueue(new ConfigHttpRequest(generator.networkInfo.getCookieManager(), endpointUrl,
                        requestCallback, data1, generator.configHolder,
                        feedbackBundle, new ColdStartResetTask(generator)));
    }
}
