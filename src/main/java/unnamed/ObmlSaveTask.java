/*
 * A background task that writes native page data to the serializer's cache file and then releases
 * the data. On the UI thread afterwards, it deletes the serializer's existing file, if there is
 * one, and clears that reference.
 */
package unnamed;

import android.os.AsyncTask;

import com.opera.android.browser.obml.OBMLSerializer;
import com.opera.android.browser.obml.OBMLView;

public final class ObmlSaveTask extends AsyncTask<Long, Void, Long> {

    final OBMLSerializer serializer;

    private ObmlSaveTask(OBMLSerializer serializer) {
        this.serializer = serializer;
    }

    ObmlSaveTask(OBMLSerializer serializer, byte b) {
        this(serializer);
    }

    @Override
    protected final Long doInBackground(Long[] params) {
        Long obmlData = params[0];
        OBMLView.saveObmlData(
                obmlData, OBMLSerializer.getCacheFile(this.serializer).getAbsolutePath());
        // The task releases the data after saving, so the caller gives up ownership once execute
        // succeeds.
        OBMLView.releaseObmlData(obmlData);
        return obmlData;
    }

    @Override
    protected final void onPostExecute(Long result) {
        if (OBMLSerializer.getExistingFile(this.serializer) != null) {
            OBMLSerializer.getExistingFile(this.serializer).delete();
            OBMLSerializer.clearExisting(this.serializer);
        }
    }

}
