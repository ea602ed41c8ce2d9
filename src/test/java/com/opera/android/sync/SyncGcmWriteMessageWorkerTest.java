/*
 * Runs the push-invalidation worker through WorkManager and checks what reaches the sync engine,
 * whose native entry points are replaced by the SignedInSyncEngine shadow. `runWork` schedules one
 * invalidation and polls the unique work until it finishes, idling the main looper between polls.
 * The shadow records each native call as a string so the test can compare the calls in order. Its
 * state is static, and `ready` must be set before any work runs.
 */
package com.opera.android.sync;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.opera.android.AppRun;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = SyncGcmWriteMessageWorkerTest.SignedInSyncEngine.class)
public class SyncGcmWriteMessageWorkerTest {
    /** The sync engine once the user is signed in: it takes the invalidations handed to it. */
    @Implements(NativeSyncManager.class)
    public static class SignedInSyncEngine extends ShadowNativeSyncManager {
        /**
         * Returned by the static nativeIsReady. It starts false until a test sets it.
         */
        static boolean ready;
        /**
         * One entry per native call, in call order: either the four invalidation fields joined by
         * spaces, or "all". The list is static and never cleared.
         */
        static final List<String> received = new ArrayList<>();

        @Implementation
        protected static boolean nativeIsReady() {
            return ready;
        }

        @Implementation
        protected static void nativeInvalidate(int collection, String id, long serverVersion, String url) {
            received.add(collection + " " + id + " " + serverVersion + " " + url);
        }

        @Implementation
        protected static void nativeInvalidateAll() {
            received.add("all");
        }
    }

    /**
     * Schedules the invalidation and blocks until its unique work has finished, then requires that
     * it succeeded.
     */
    private static void runWork(String invalidation) throws Exception {
        SyncGcmWriteMessageWorker.scheduleInvalidation(invalidation);
        List<WorkInfo> infos = null;
        // Bounded at 250 polls with a 20 ms sleep each, about five seconds of real time plus
        // idling.
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // The name must match the one scheduleInvalidation uses. With any other name the list
            // stays empty every time, and the final get(0) throws.
            infos = WorkManager.getInstance().getWorkInfosForUniqueWork("SyncGcmWriteMessageWorker").get();
            // isFinished covers SUCCEEDED, FAILED and CANCELLED, so the loop also stops on a
            // failure and the assertion below reports it.
            if (!infos.isEmpty() && infos.get(0).getState().isFinished()) {
                break;
            }
            Thread.sleep(20);
        }
        // If the loop ran out with no work info, get(0) throws instead of failing the assertion.
        assertEquals(WorkInfo.State.SUCCEEDED, infos.get(0).getState());
    }

    /**
     * A pushed invalidation runs as unique work and reaches the signed-in sync engine with its
     * collection, id, server version and URL; one that can't be read has everything fetched again.
     */
    @Test
    public void invalidationReachesTheSyncEngine() throws Exception {
        new AppRun().run(null);
        // Readiness is set before scheduling so the worker finds the engine signed in.
        SignedInSyncEngine.ready = true;
        // A JSON invalidation whose collection, id, server version and URL arrive in the shadow in
        // that order.
        runWork("{\"collection\":3,\"id\":\"bm-7\",\"serverVersion\":42,\"url\":\"https://sync.example/bm-7\"}");
        assertEquals("3 bm-7 42 https://sync.example/bm-7", SignedInSyncEngine.received.get(0));

        // Input that isn't JSON, for which the test expects one invalidate-all call.
        runWork("bookmarks:42");
        assertEquals("all", SignedInSyncEngine.received.get(1));
        // Exactly two calls in total, so the unreadable input did not also reach nativeInvalidate.
        assertEquals(2, SignedInSyncEngine.received.size());
    }
}
