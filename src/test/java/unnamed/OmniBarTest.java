/*
 * Types text into the omnibar's URL field, submits it with the IME go action, then checks the
 * active tab's URL and the LoadTask queries seen on the event bus. The test registers only after
 * the start URL has loaded, so the collected list holds just the two typed entries.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.opera.android.AppRun;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OmniBarTest {
    /**
     * Each LoadTask posted on the bus adds its query here, in order, which lets the test see a
     * duplicate load.
     */
    private final List<String> loads = new ArrayList<>();

    @Subscribe
    public void onLoad(LoadTask task) {
        loads.add(task.query);
    }

    /**
     * An address typed into the omnibar opens in the active tab; other words are searched for with
     * the default engine, the built-in one on a fresh install.
     */
    @Test
    public void typedAddressOpensAndWordsAreSearched() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run("https://example.com/");
        EventBus.register(this);
        type(browser, "https://example.org/news");
        assertEquals("https://example.org/news", browser.tabManager.getActiveTab().getUrl());

        type(browser, "purple elephants migrate");
        // Spaces in the words are encoded as %20 in the engine's text parameter.
        assertEquals("https://yandex.ru/search/?text=purple%20elephants%20migrate",
                browser.tabManager.getActiveTab().getUrl());
        // The words are loaded once, as a search, and not also opened as an address.
        assertEquals(Arrays.asList("https://example.org/news",
                "https://yandex.ru/search/?text=purple%20elephants%20migrate"), loads);
    }

    private static void type(BrowserActivity browser, String text) {
        EditText field = browser.omniBar.getUrlField();
        // Focus, then text, then the go action, in the order a keyboard would deliver them; the
        // idle then runs the resulting load.
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
