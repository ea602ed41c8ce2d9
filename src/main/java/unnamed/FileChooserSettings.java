/*
 * Reads the stored file_chooser string through a helper obtained from AppServices on each call.
 */
package unnamed;

/**
 * The file chooser the user picked: "system", "custom" or none.
 */
final class FileChooserSettings {
    private FileChooserSettings() {
    }

    static String getPreference() {
        return AppServices.createLocationHelper().getString("file_chooser");
    }
}
