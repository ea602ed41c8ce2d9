/*
 * Plain holder of what queueing one batched item needs. The worker class, work name and input are
 * fixed, while constraints, keep policy and keep-alive may be changed after construction.
 */
package unnamed;

import androidx.work.Constraints;
import androidx.work.Data;

import com.opera.android.notifications.UniqueBatchingWorker;

/**
 * One item of batched work: the worker class and unique work name that drain it, its input, and
 * how the unique work is queued. A running worker is kept, and waits the default keep-alive for
 * more items.
 */
public final class WorkRequestSpec {
    public final Class workerClass;
    public final String workName;
    public final Data inputData;
    /**
     * Left null unless a caller sets it.
     */
    public Constraints constraints;
    public boolean keepExisting = true;
    public long keepAliveMillis = UniqueBatchingWorker.getKeepAliveMillis();

    public WorkRequestSpec(Class workerClass, String workName, Data inputData) {
        this.workerClass = workerClass;
        this.workName = workName;
        this.inputData = inputData;
    }
}
