/*
 * Declares a flag, on by default, that allows a dialog offering to temporarily disable compression
 * when the compression servers cannot be reached properly.
 */
package unnamed;

public final class TemporaryDisableCompressionDialog extends FeatureFlag {
    private TemporaryDisableCompressionDialog() {
        super("TemporaryDisableCompressionDialog",
                "Temporary disable compression dialog",
                "Enable temporary disable compression dialog to be shown when we can't communicate properly with compression servers.",
                true);
    }
}
