/*
 * Each key's cookie set goes to its own file in a cookies_sync directory, as a count followed by
 * fixed-order records. Reads and writes are all-or-nothing: a read that fails returns an empty
 * set, and a write that fails deletes the file.
 */
package unnamed;

import android.content.SharedPreferences;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * The cookie sync's saved values: its preferences, read when first needed, and cookie sets kept
 * in files under the app's files directory.
 */
final class SyncPrefs implements CookieStorage
{
    final SharedPreferences prefs;
    Boolean syncEnabled;
    Long lastSyncTimestamp;
    Long lastServerTimestamp;
    Set<Cookie> lastReceivedCookies;

    SyncPrefs(SharedPreferences prefs)
    {
        this.prefs = prefs;
    }

    private static File file(String key)
    {
        return new File(new File(ServiceLocator.getAppContext().getFilesDir(), "cookies_sync"), key);
    }

    /**
     * The set saved under the key; empty when none was saved or it cannot be read.
     */
    @Override
    public final Set<Cookie> getCookiesForDomain(String key)
    {
        Set<Cookie> cookies = new HashSet<>();
        File file = file(key);
        if (file.exists()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
                int count = in.readInt();
                for (int i = 0; i < count; i++) {
                    // This read order must match the write order in saveCookies field for field.
                    // Java evaluates arguments left to right, which keeps the stream order.
                    cookies.add(new Cookie(in.readUTF(), in.readUTF(), in.readUTF(), in.readUTF(),
                        in.readBoolean(), in.readLong(), in.readBoolean(), in.readLong()));
                }
            }
            catch (IOException e) {
                // Drops any cookies read before the failure, so callers never see a partial set.
                cookies.clear();
            }
        }
        return cookies;
    }

    @Override
    public final void saveCookies(Collection<Cookie> cookies, String key)
    {
        File file = file(key);
        file.getParentFile().mkdirs();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            // For example, two cookies give the count 2 followed by two records of four UTF
            // strings, a boolean, a long, a boolean and a long.
            out.writeInt(cookies.size());
            for (Cookie cookie : cookies) {
                out.writeUTF(cookie.name);
                out.writeUTF(cookie.value);
                out.writeUTF(cookie.domain);
                out.writeUTF(cookie.path);
                out.writeBoolean(cookie.secure);
                out.writeLong(cookie.expiresMillis);
                out.writeBoolean(cookie.httpOnly);
                out.writeLong(cookie.creationTime);
            }
        }
        catch (IOException e) {
            // Removes a partly written file so the next read finds none; writeUTF also throws for
            // a string over 65535 encoded bytes.
            file.delete();
        }
    }
}
