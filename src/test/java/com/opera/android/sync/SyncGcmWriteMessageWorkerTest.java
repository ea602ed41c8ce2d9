package com.opera.android.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.opera.android.AppRun;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SyncGcmWriteMessageWorkerTest {
    /**
     * A pushed invalidation is queued as unique work and handed to the invalidation handler; with
     * sync not signed in (the engine's stand-in) it does nothing and the work succeeds.
     */
    @Test
    public void invalidationRunsAsUniqueWork() throws Exception {
        new AppRun().run(null);
        SyncGcmWriteMessageWorker.scheduleInvalidation("bookmarks:42");
        List<WorkInfo> infos = null;
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            infos = WorkManager.getInstance().getWorkInfosForUniqueWork("SyncGcmWriteMessageWorker").get();
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                break;
            }
            Thread.sleep(20);
        }
        assertEquals(1, infos.size());
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
    }
}
