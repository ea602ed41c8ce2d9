// Stand-in for AppMetrica's MetricaService, the SDK's reporting service; it sends nothing.
package com.yandex.metrica;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MetricaService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        // Binding yields a null binder, so no client ever gets a connection, unlike the SDK's
        // service, which hands back its interface.
        return null;
    }
}
