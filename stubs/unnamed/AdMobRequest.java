// Stand-in for the AdMob SDK's ad request (not rebuilt), under the name its callers use.
package unnamed;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * An AdMob ad request: the test devices and the extras of each network adapter.
 */
public final class AdMobRequest {
    final List<String> testDevices;
    final Map<Class<?>, Bundle> networkExtras;

    AdMobRequest(List<String> testDevices, Map<Class<?>, Bundle> networkExtras) {
        this.testDevices = Collections.unmodifiableList(testDevices);
        this.networkExtras = Collections.unmodifiableMap(networkExtras);
    }
}
