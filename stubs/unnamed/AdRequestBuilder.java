// Stand-in for the AdMob SDK's ad request builder (not rebuilt), under the name its callers use.
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds an {@link AdMobRequest}.
 */
public final class AdRequestBuilder {
    private final List<String> testDevices = new ArrayList<>();
    private final Map<Class<?>, Bundle> networkExtras = new HashMap<>();

    public AdRequestBuilder addTestDevice(String deviceId) {
        this.testDevices.add(deviceId);
        return this;
    }

    public AdRequestBuilder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
        this.networkExtras.put(adapterClass, extras);
        return this;
    }

    public AdMobRequest build() {
        return new AdMobRequest(new ArrayList<>(this.testDevices), new HashMap<>(this.networkExtras));
    }
}
