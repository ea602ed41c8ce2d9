// Stand-in for AppMetrica's MetricaEventHandler, the SDK's broadcast receiver; it records nothing.
package com.yandex.metrica;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MetricaEventHandler extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
