package unnamed;

import android.content.SharedPreferences;

public final class FileChooserPreference {
    /**
     * Returns "undefined" until a choice is stored, then "custom" or "system".
     */
    public static String getFileChooserPreference() {
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.BROWSER_FRAGMENT);
        if (!prefs.contains("bf.use.custom.file.chooser")) {
            return "undefined";
        }

        boolean isUsingCustomFileChooser = prefs.getBoolean("bf.use.custom.file.chooser", false);
        return isUsingCustomFileChooser ? "custom" : "system";
    }

    public static void setUseCustomFileChooser(boolean status) {
        ServiceLocator.getSharedPreferences(PrefFiles.BROWSER_FRAGMENT).edit()
                .putBoolean("bf.use.custom.file.chooser", status)
                .apply();

        // Posted after the write so listeners read the new value.
        EventBus.post(new FileChooserChangedEvent(getFileChooserPreference()));
    }

    public static void requestSettingsChange() {
        EventBus.post(new SettingsRequestEvent());
    }

    /**
     * Called when a capture came back to the pending capture's file. The camera is started by the
     * page's file chooser, which this part of the program does not hold, so there is none to
     * start again.
     */
    public static void retakePhoto() {
    }
}
