// Stand-in for AppMetrica's ConfigurationService, the SDK's settings service; it fetches nothing.
package com.yandex.metrica;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ConfigurationService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
