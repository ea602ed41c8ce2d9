package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The session's shared state: whether cookie sync is off, the task that syncs the session, and
 * the phone numbers of the user's contacts, read in the background once the user allows it and
 * handed to the page that asked for them.
 */
public class BundleStore {
    /** The key under which the session's sync task is kept. */
    public static final String syncKey = "session_sync";

    private final Context context;
    public boolean cookieSyncDisabled;
    public SyncTask syncTask;
    public AsyncTask<Void, Void, String> pendingTask;
    private String value;

    public BundleStore(Context context) {
        this.context = context;
    }

    /** The numbers read last, comma separated and url encoded, or null. */
    public final String getValue() {
        return value;
    }

    /** Reads the contacts' numbers again in the background. */
    public final void refresh() {
        pendingTask = new AsyncTask<Void, Void, String>() {
            @Override
            protected String doInBackground(Void... unused) {
                return readNumbers();
            }

            @Override
            protected void onPostExecute(String numbers) {
                value = numbers;
                pendingTask = null;
            }
        };
        pendingTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private String readNumbers() {
        List<String> numbers = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[] {ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (!TextUtils.isEmpty(number)) {
                    numbers.add(number.replaceAll("[^0-9+]", ""));
                }
            }
        } catch (SecurityException e) {
            return null;
        }
        return numbers.isEmpty() ? null : Uri.encode(TextUtils.join(",", numbers));
    }
}
