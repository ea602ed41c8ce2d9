/*
 * Checks two counters kept in the analytics preferences. The favorite count follows adds and
 * removes, and the session count asm_sc grows when the activity comes back after a long gap. Both
 * are compared with values read at the start, so whatever the preferences already held does not
 * matter.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.SharedPreferences;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.favorites.FavoriteManager;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UsageStatsTrackerTest {
    /**
     * Favorites that the user adds and removes are counted in the analytics settings, and so is a
     * return to the app after more than half an hour.
     */
    @Test
    public void favoritesAndSessionsAreCounted() throws Exception {
        Activity browser = new AppRun().run(null);
        SharedPreferences analytics = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS);
        int before = analytics.getInt("data_usage_FAVORITE_COUNT", 0);

        FavoriteManager favorites = FavoriteManager.getInstance();
        favorites.addFavorite("First", "https://first.example/", null);
        favorites.addFavorite("Second", "https://second.example/", null);
        shadowOf(Looper.getMainLooper()).idle();
        // Each add counts once, so two adds give before + 2.
        assertEquals(before + 2, analytics.getInt("data_usage_FAVORITE_COUNT", 0));

        // The last item of the default folder is taken as one of the favorites just added, so
        // removing it should lower the count by one.
        FavoriteItem added = favorites.getDefaultFolder().getItemAt(favorites.getDefaultFolder().size() - 1);
        favorites.removeFavorite(added);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(before + 1, analytics.getInt("data_usage_FAVORITE_COUNT", 0));

        int sessions = analytics.getInt("asm_sc", 0);
        // The activity's own Instrumentation runs pause, stop, start and resume on it in the order
        // the system would.
        Instrumentation instrumentation = ReflectionHelpers.getField(browser, "mInstrumentation");
        instrumentation.callActivityOnPause(browser);
        instrumentation.callActivityOnStop(browser);
        // asm_tp is set to 31 minutes before now while the activity is stopped, one minute past
        // the half hour, so the following start counts as a new session.
        analytics.edit().putLong("asm_tp", System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(31)).commit();
        instrumentation.callActivityOnStart(browser);
        instrumentation.callActivityOnResume(browser);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sessions + 1, analytics.getInt("asm_sc", 0));
    }
}
