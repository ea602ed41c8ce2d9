package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device can run the app's native library: it needs one of the instruction sets the
 * library is built for. A passing check is remembered.
 */
public final class DeviceInfoCheck {
    private static final String[] ABIS = {"armeabi-v7a", "arm64-v8a", "x86", "x86_64"};

    private DeviceInfoCheck() {
    }

    public static boolean isSupported(Context context) {
        if (ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("device_supported", false)) {
            return true;
        }
        for (String abi : Build.SUPPORTED_ABIS) {
            for (String supported : ABIS) {
                if (supported.equals(abi)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setSupported(boolean supported) {
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("device_supported", supported).apply();
    }
}
