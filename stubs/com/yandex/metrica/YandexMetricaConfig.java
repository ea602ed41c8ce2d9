// Stand-in for AppMetrica's YandexMetricaConfig: the API key and collection switches given at activation.
package com.yandex.metrica;

public final class YandexMetricaConfig {
    public final String apiKey;
    public final boolean installedAppCollecting;
    public final boolean locationTracking;
    public final boolean crashReporting;
    public final boolean nativeCrashReporting;

    YandexMetricaConfig(Builder builder) {
        apiKey = builder.apiKey;
        installedAppCollecting = builder.installedAppCollecting;
        locationTracking = builder.locationTracking;
        crashReporting = builder.crashReporting;
        nativeCrashReporting = builder.nativeCrashReporting;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    public static final class Builder {
        final String apiKey;
        boolean installedAppCollecting = true;
        boolean locationTracking = true;
        boolean crashReporting = true;
        boolean nativeCrashReporting = true;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public Builder withInstalledAppCollecting(boolean enabled) {
            installedAppCollecting = enabled;
            return this;
        }

        public Builder withLocationTracking(boolean enabled) {
            locationTracking = enabled;
            return this;
        }

        public Builder withCrashReporting(boolean enabled) {
            crashReporting = enabled;
            return this;
        }

        public Builder withNativeCrashReporting(boolean enabled) {
            nativeCrashReporting = enabled;
            return this;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(this);
        }
    }
}
