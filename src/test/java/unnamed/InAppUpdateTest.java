/*
 * Checks the in-app update path. The test's update stub is told to offer an update before the
 * browser starts, and the test subscribes itself on the event bus to collect every
 * UpdateResultEvent. After a second of main-looper time, the update checker state, the menu icon
 * and the stored flag are checked. An activity result is then fed back to the browser so it
 * reports acceptance.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.opera.android.AppRun;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InAppUpdateTest {
    /**
     * Filled in delivery order by onUpdateResult; the assertions compare the whole list, so an
     * extra or repeated result fails them.
     */
    private final List<UpdatePromptResult> results = new ArrayList<>();

    @Subscribe
    public void onUpdateResult(UpdateResultEvent event) {
        results.add(event.result);
    }

    /**
     * When the store offers a new major version, the browser marks its menu button and starts
     * the store's update flow once; the user's answer is reported.
     */
    @Test
    public void aNewMajorVersionIsOfferedOnce() throws Exception {
        dtx.offerUpdate(30_000_000);
        // Registered before the app starts so the result posted during start-up is collected.
        EventBus.register(this);
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(UpdateState.UPDATE_AVAILABLE, ServiceLocator.getUpdateChecker().getState().getValue());
        assertTrue(browser.findViewById(R.id.menu_icon).isActivated());
        assertFalse(ServiceLocator.getSharedPreferences(PrefFiles.IN_APP_UPDATE).getBoolean("start_update_immediately", true));
        assertEquals(List.of(UpdatePromptResult.SHOWN), results);

        browser.onActivityResult(20001, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(UpdatePromptResult.SHOWN, UpdatePromptResult.ACCEPTED), results);
    }
}
