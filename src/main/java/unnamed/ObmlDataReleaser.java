/*
 * A Runnable that fetches the page data of the serializer's view from native code and hands it to
 * an ObmlSaveTask, which writes it in the background. scheduled tracks whether a run is queued;
 * cancel unqueues it through ThreadChecker only while it is set.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLSerializer;
import com.opera.android.browser.obml.OBMLView;

public final class ObmlDataReleaser implements Runnable {

    final OBMLSerializer serializer;
    public boolean scheduled;

    public final void cancel() {
        if (this.scheduled) {
            this.scheduled = false;
            ThreadChecker.cancel(this);
        }
    }

    private ObmlDataReleaser(OBMLSerializer serializer) {
        this.serializer = serializer;
    }

    public ObmlDataReleaser(OBMLSerializer serializer, byte b) {
        this(serializer);
    }

    @Override
    public final void run() {
        this.scheduled = false;
        long data = OBMLView.nativeGetObmlData(
                OBMLSerializer.getView(this.serializer).documentHandle);
        // If the task cannot be started, the data is released here, since no task will release it.
        if (data != 0 && !TaskUtils.execute(
                new ObmlSaveTask(this.serializer, (byte) 0), new Long[]{data})) {
            OBMLView.releaseObmlData(data);
        }
    }
}
