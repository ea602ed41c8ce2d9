package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

final class StoragePermission {
    private StoragePermission() {
    }

    static boolean isGranted(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }
}
