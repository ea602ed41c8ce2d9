/*
 * Follows hint popups in the running browser. A navigation shows the back button hint, a tap
 * dismisses it, a disable key in the HINTS preferences stops it, and a separate one-show hint is
 * held back by a cooldown. A shown hint is found by scanning the content view for a visible,
 * non-transparent HintPopupView, and every step idles the main looper a second so posted shows and
 * fades finish. The HINTS preferences are shared state: show counts, the disable key and the
 * "cd_on" cooldown switch are read or written directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import com.opera.android.AppRun;
import com.opera.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HintsManagerTest {
    /**
     * Opening a page from the start page, so that going back is possible, shows the back button
     * hint; a tap closes it, and the next page shows it again until it is disabled. A one-show hint
     * waits out the cooldown after another hint and shows only once.
     */
    @Test
    public void backButtonHintShowsOnNavigation() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.HINTS);
        HintsManager manager = ServiceLocator.getSessionTracker();
        settle();
        // Right after startup, with no navigation yet, no hint is shown.
        assertNull(shownPopup(browser));

        type(browser, "https://example.org/news");
        HintPopupView popup = shownPopup(browser);
        assertNotNull(popup);
        assertEquals(browser.getString(R.string.back_button),
                ((TextView) popup.findViewById(R.id.hint_popup_message)).getText().toString());
        // The count key goes up by one per show, so it is 1 after the first navigation and 2 after
        // the second.
        assertEquals(1, prefs.getInt(HintType.BACK_BUTTON.getCountKey(), 0));

        tap(popup);
        // The tap removes the hint from the manager's map, which lets the next navigation show it
        // again.
        assertFalse(manager.hints.containsKey(HintType.BACK_BUTTON));
        navigate();
        assertNotNull(shownPopup(browser));
        assertEquals(2, prefs.getInt(HintType.BACK_BUTTON.getCountKey(), 0));

        tap(shownPopup(browser));
        // apply writes to disk later, but SharedPreferences updates its in-memory values at once,
        // so the next navigation already sees the disable key.
        prefs.edit().putBoolean(HintType.BACK_BUTTON.getDisableKey(), true).apply();
        navigate();
        assertNull(shownPopup(browser));

        // Another hint within five minutes of the last one waits; without the cooldown it shows,
        // and after one show it is refused.
        Hint adblock = manager.showHint(HintType.ADBLOCK_ACHIEVEMENT);
        assertNotNull(adblock);
        EventDispatcher.post(new HintEvent(HintType.ADBLOCK_ACHIEVEMENT));
        settle();
        assertFalse(adblock.isShowing());
        // Turning "cd_on" off lifts the cooldown, so the same event now shows the hint.
        prefs.edit().putBoolean("cd_on", false).apply();
        EventDispatcher.post(new HintEvent(HintType.ADBLOCK_ACHIEVEMENT));
        settle();
        assertTrue(adblock.isShowing());
        adblock.dismiss();
        settle();
        // showHint still returns a hint, but posting its event no longer displays anything,
        // because the one-show limit has been reached.
        assertNotNull(manager.showHint(HintType.ADBLOCK_ACHIEVEMENT));
        EventDispatcher.post(new HintEvent(HintType.ADBLOCK_ACHIEVEMENT));
        settle();
        assertNull(shownPopup(browser));
    }

    private static void type(BrowserActivity browser, String url) {
        EditText field = browser.omniBar.getUrlField();
        field.requestFocus();
        field.setText(url);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        settle();
    }

    /** A page link followed in the tab, as the tab reports a committed navigation. */
    private static void navigate() {
        EventDispatcher.post(new PageNavigationEvent("https://example.org/sports", NavigationOrigin.PAGE,
                NavigationType.URL, null, null));
        settle();
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static HintPopupView shownPopup(BrowserActivity browser) {
        ViewGroup content = browser.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            View child = content.getChildAt(i);
            // Requiring alpha above 0 skips a popup that has faded out but is still attached.
            if (child instanceof HintPopupView && child.isShown() && child.getAlpha() > 0f) {
                return (HintPopupView) child;
            }
        }
        return null;
    }

    private static void tap(HintPopupView popup) {
        View message = popup.getContentView();
        // Takes a point one pixel inside the message view's top-left corner, using the message's
        // left and top relative to its parent. Only ACTION_DOWN is sent, and the later assertions
        // show that this alone closes the popup.
        float x = message.getLeft() + 1, y = message.getTop() + 1;
        long now = SystemClock.uptimeMillis();
        popup.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        settle();
    }
}
