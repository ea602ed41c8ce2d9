/*
 * Import step that normalises the stored compression mode. Any mode other than AUTO or
 * NO_COMPRESSION is reset to AUTO, the two accepted modes are left as they are, and the step
 * returns DONE in every case.
 */
package unnamed;

import android.content.Context;

import com.opera.android.settings.SettingsManager;

public final class CompressionModeDefaulter implements ImportCallback<ImportSink> {
    @Override
    public final int run(Context context, ImportSink mIsImporting) {
        SettingsManager settingsManager = AppServices.createLocationHelper();
        CompressionMode compressionMode = settingsManager.getCompressionMode();

        if(!(compressionMode == CompressionMode.AUTO || compressionMode == CompressionMode.NO_COMPRESSION)) {
            settingsManager.setCompressionMode(CompressionMode.AUTO);
        }

        return ImportResult.DONE;
    }
}
