/*
 * Keeps one list of waiting callbacks per permission, so repeated requests for a permission
 * already being asked share a single system prompt. Only the first request shows the rationale,
 * counts the ask and calls the host. onResult later empties the list, answers each waiting
 * callback and then tells every prompt listener. Ask counts live in the given preferences, keyed
 * by permission name.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Asks for runtime permissions through the activity and counts how often each was asked for;
 * requests wait in pending until the answer comes.
 */
public final class PermissionStore {
    /**
     * One request code serves all asks; onResult tells results apart by permission name.
     */
    private static final int REQUEST_CODE = 4242;

    final Map<String, List<PendingPermissionRequest>> pending = new HashMap<>();
    private final List<PromptListener> promptListeners = new ArrayList<>();
    private final SharedPreferences prefs;
    /**
     * Null while no host is set, and then every request is cancelled.
     */
    private PermissionHost listener;

    public PermissionStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public final void setListener(PermissionHost listener) {
        this.listener = listener;
    }

    public final void addListener(PromptListener promptListener) {
        promptListeners.add(promptListener);
    }

    public final int getRequestCount(String permission) {
        return prefs.getInt(permission, 0);
    }

    public final void setRequestCount(String permission, int count) {
        prefs.edit().putInt(permission, count).apply();
    }

    /**
     * Answers at once when the permission is granted; otherwise asks the user, first showing why
     * when the system says so, or cancels when there is no activity to ask through.
     */
    public final void requestPermission(String permission, PermissionCallback callback, int rationaleId) {
        if (listener == null) {
            callback.cancel();
            return;
        }
        if (ContextCompat.checkSelfPermission(listener.getContext(), permission) == PackageManager.PERMISSION_GRANTED) {
            callback.grant();
            return;
        }
        List<PendingPermissionRequest> requests = pending.get(permission);
        // A list that is already present means a system prompt for this permission is under way.
        boolean asked = requests != null;
        if (requests == null) {
            requests = new ArrayList<>();
            pending.put(permission, requests);
        }
        requests.add(new PendingPermissionRequest(permission, callback));
        if (!asked) {
            if (rationaleId != 0 && listener.shouldShowRationale(permission)) {
                Toast.makeText(listener.getContext(), rationaleId, Toast.LENGTH_LONG).show();
            }
            // For example, a permission asked twice before goes from 2 to 3. A caller that joins
            // an ask already running does not add to the count.
            setRequestCount(permission, getRequestCount(permission) + 1);
            listener.requestPermission(permission, REQUEST_CODE);
        }
    }

    public final void onResult(String permission, boolean granted) {
        // The list is removed first, so a request made inside a callback starts a fresh ask
        // instead of joining this finished one.
        List<PendingPermissionRequest> requests = pending.remove(permission);
        if (requests != null) {
            for (PendingPermissionRequest request : requests) {
                if (granted) {
                    request.listener.grant();
                } else {
                    request.listener.deny();
                }
            }
        }
        // Iterates over a copy, so a listener can add listeners while it is being told.
        for (PromptListener promptListener : new ArrayList<>(promptListeners)) {
            promptListener.onPromptResult(permission, granted);
        }
    }
}
