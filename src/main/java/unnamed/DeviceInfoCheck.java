/*
 * Decides whether the device is unsupported. A flag stored in the general preferences wins;
 * otherwise the device is unsupported when none of its ABIs is in the fixed list of four.
 * setUnsupported writes that flag.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * Whether the device fails the check: it has none of the instruction sets the native library is
 * built for. A failed check is remembered; AppStartup marks milestone 8, the check passed, only
 * while this answers false.
 */
public final class DeviceInfoCheck {
    private static final String[] ABIS = {"armeabi-v7a", "arm64-v8a", "x86", "x86_64"};

    private DeviceInfoCheck() {
    }

    public static boolean isUnsupported(Context context) {
        if (ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).getBoolean("device_unsupported", false)) {
            return true;
        }
        // Example: a device listing arm64-v8a and armeabi-v7a returns false at the first match,
        // and one listing only mips returns true.
        for (String abi : Build.SUPPORTED_ABIS) {
            for (String supported : ABIS) {
                if (supported.equals(abi)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Storing false clears a remembered failure, so the ABI check decides again.
     */
    public static void setUnsupported(boolean unsupported) {
        ServiceLocator.getSharedPreferences(PrefFiles.GENERAL).edit().putBoolean("device_unsupported", unsupported).apply();
    }
}
