// Stand-in for AppMetrica's YandexMetrica entry point: activation keeps the config and sends nothing.
package com.yandex.metrica;

import android.content.Context;

public final class YandexMetrica {
    private static YandexMetricaConfig config;

    private YandexMetrica() {
    }

    public static void activate(Context context, YandexMetricaConfig config) {
        YandexMetrica.config = config;
    }
}
