/*
 * Sends page events to the assistant app through its content provider, but only after a background
 * check has found that app with the expected signature. The state is pendingCallbacks plus
 * initLatch. A non-null list means a check is running, so isReady blocks on the latch and
 * addReadyCallback queues. When AmazonAppCheckTask finishes, it sets ready, counts the latch down
 * and clears the list. Below Lollipop no check runs and the bridge stays not ready.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Amazon assistant cross-application content bridge.
 */
public final class AmazonContentBridgeImpl implements AmazonContentBridge
{

    /**
     * The authority is the assistant app's package name, and every event is a provider call on
     * this URI.
     */
    private static final Uri CONTENT_URI = Uri.parse("content://" + "com.amazon.aa");
    final Context appContext;
    /**
     * Non-null only while a check is running; the check task reads and clears it when it finishes.
     */
    List<Consumer<Boolean>> pendingCallbacks;
    CountDownLatch initLatch;
    /**
     * Volatile because the background check writes it while other threads read it.
     */
    volatile boolean ready;

    /**
     * Creates bridge
     *
     * @param context Context
     */
    public AmazonContentBridgeImpl(Context context)
    {
        appContext = context.getApplicationContext();
        // On older platforms a zero-count latch never blocks and ready stays false, so the notify
        // calls send nothing.
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? 1 : 0) == 0)
        {
            initLatch = new CountDownLatch(0);
            ready = false;
        } else
        {
            initialize();
        }
    }

    /**
     * Sends an event to the assistant's content provider
     *
     * @param event Event
     * @param contents Optional bundles
     */
    private void sendContentEvent(String event, Bundle contents)
    {
        Bundle args = new Bundle();
        args.putString("event", event);
        // With a null bundle, as for CONTENT_HIDDEN, only the event name is sent.
        if (contents != null)
        {
            args.putBundle("contents", contents);
        }
        // The method string selects the update action, and the call carries no string argument,
        // only the bundle.
        appContext.getContentResolver().call(CONTENT_URI, "com.amazon.aa.ACTION_CONTENT_UPDATE", null, args);
    }

    /**
     * Sends content changes
     *
     * @param url Content URL
     * @param meta Metadata
     */
    private void sendContentChanged(String url, List<Map<String, String>> meta)
    {
        Bundle context = new Bundle();
        context.putString("url", url);
        // Without metadata only the URL is sent. With it, each map becomes one JSON object: a list
        // holding one map of one pair gives a one-element array with one object, stored as a
        // string under meta.
        if (meta != null)
        {
            JSONArray metaArray = new JSONArray();
            Iterator<Map<String, String>> metaIterator = meta.iterator();
            do
            {
                if (!metaIterator.hasNext())
                {
                    break;
                }
                Map<String, String> item = metaIterator.next();
                JSONObject metaObject = new JSONObject();
                for (Map.Entry<String, String> entry : item.entrySet())
                {
                    try
                    {
                        // An entry that put rejects is skipped, and the rest of the map is kept.
                        metaObject.put(entry.getKey(), entry.getValue());
                    } catch (JSONException ignored)
                    {
                    }
                }
                metaArray.put(metaObject);
            } while (true);
            context.putString("meta", metaArray.toString());
        }
        sendContentEvent("CONTENT_CHANGED", context);
    }

    /**
     * Checks the assistant app in the background
     */
    private void initialize()
    {
        pendingCallbacks = new ArrayList<>();
        // The list and latch are set before the task starts, so calls made while it runs already
        // see a check in progress.
        initLatch = new CountDownLatch(1);
        AsyncTaskExecutor.execute(new AmazonAppCheckTask(this, (byte) 0), new Void[0]);
    }

    @Override
    public final void notifyContentChanged(final String url)
    {
        // isReady may block the caller until a running check finishes.
        if (isReady())
        {
            sendContentChanged(url, null);
        }
    }

    @Override
    public final void notifyContentChangedMeta(final String url, final List<Map<String, String>> meta)
    {
        if (isReady())
        {
            sendContentChanged(url, meta);
        }
    }

    @Override
    public final void addReadyCallback(Consumer<Boolean> consumer) {
        if (pendingCallbacks == null) {
            // With no check running, the callback fires at once with the current value on the
            // caller's thread.
            consumer.accept(Boolean.valueOf(ready));
        } else {
            pendingCallbacks.add(consumer);
        }
    }

    @Override
    public final boolean isReady()
    {
        if (pendingCallbacks != null)
        {
            try
            {
                // An interrupt ends the wait early, and the current ready value, possibly still
                // false, is returned.
                initLatch.await();
            } catch (InterruptedException ignored)
            {
            }
        }
        return ready;
    }

    @Override
    public final void prepare()
    {
        // If a check is running, a new one is deferred until it ends. The queued callback then
        // calls prepare again, which finds no check running and starts a fresh one.
        if (pendingCallbacks != null)
        {
            addReadyCallback(new ContentBridgeInitCallback(this));
        } else
        {
            initialize();
        }
    }

    @Override
    public final void notifyContentRefreshed(final String url)
    {
        if (isReady())
        {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            sendContentEvent("CONTENT_REFRESHED", bundle);
        }
    }

    @Override
    public final void notifyContentHidden()
    {
        if(isReady()) {
            sendContentEvent("CONTENT_HIDDEN", (Bundle) null);
        }
    }

    @Override
    public final void release()
    {
        // Only the flag changes. If a check is still running, its result will overwrite this
        // false.
        ready = false;
    }
}
