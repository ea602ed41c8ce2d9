/*
 * Checks on a background thread whether the assistant app is installed with the expected signing
 * digest, and stores the answer in the bridge's ready flag. It then releases the bridge's latch so
 * that blocked isReady calls continue. On the main thread it hands the same answer to every
 * callback that was queued while the check ran.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.AsyncTask;

import java.util.Iterator;
import java.util.List;

@SuppressLint("StaticFieldLeak")
final class AmazonAppCheckTask extends AsyncTask<Void, Void, Void>
{

    final AmazonContentBridgeImpl bridge;

    private AmazonAppCheckTask(AmazonContentBridgeImpl bridge)
    {
        this.bridge = bridge;
    }

    AmazonAppCheckTask(AmazonContentBridgeImpl bridge, byte b)
    {
        this(bridge);
    }

    @Override
    protected final Void doInBackground(Void[] params) {
        // Compares the installed app's signature digest with the expected one
        byte[] digest = PackageSignatures.getSignatureDigest(bridge.appContext, "com.amazon.aa");
        // A null digest counts as not ready.
        if (digest != null) {
            String digestHex = PackageSignatures.toHex(digest);
            bridge.ready = "2f19adeb284eb36f7f07786152b9a1d14b21653203ad0b04ebbf9c73ab6d7625".equals(digestHex);
        } else {
            bridge.ready = false;
        }
        // The latch is counted down only after ready is written, so a thread released from
        // initLatch.await in isReady reads the final value.
        bridge.initLatch.countDown();
        return null;
    }

    @Override
    protected final void onPostExecute(Void result) {
        List<Consumer<Boolean>> pending = bridge.pendingCallbacks;
        // Clearing the list first makes later addReadyCallback calls answer at once instead of
        // queueing, and stops isReady from waiting on the latch.
        bridge.pendingCallbacks = null;
        Iterator<Consumer<Boolean>> iterator = pending.iterator();
        do {
            if (!iterator.hasNext()) {
                break;
            }
            Consumer<Boolean> consumer = iterator.next();
            // Each queued consumer receives the same result, in the order it was added.
            consumer.accept(Boolean.valueOf(bridge.ready));
        } while (true);
    }
}
