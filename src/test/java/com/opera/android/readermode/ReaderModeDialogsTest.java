/*
 * Drives the reader-mode prompts in a full app run: it opens the switch prompt and then the
 * default prompt on the active tab, clicks one button in each, and checks the order in which the
 * listeners were called. Both listeners append to the same `told` list. The final assertion
 * therefore fixes the sequence of shown and closed callbacks and the result code each button maps
 * to.
 */
package com.opera.android.readermode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.DefaultReaderModeListener;
import unnamed.DefaultReaderModeResult;
import unnamed.ServiceLocator;
import unnamed.SwitchToReaderModeListener;
import unnamed.SwitchToReaderModeResult;
import unnamed.Tab;
import unnamed.TabDelegate;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReaderModeDialogsTest {
    /**
     * Collects the callbacks of both listeners in the order they arrive. JUnit makes a new
     * instance per test method, so the list starts empty.
     */
    private final List<String> told = new ArrayList<>();

    /** The page asks to switch to reader mode; the answer reaches it, and one prompt shows at a time. */
    @Test
    public void promptsReportTheAnswer() throws Exception {
        // The app is started through AppRun with a null argument, and the activity it returns is
        // cast to TabDelegate below.
        Activity browser = new AppRun().run(null);
        TabDelegate delegate = (TabDelegate) browser;
        Tab tab = ServiceLocator.getActivityTracker().getActiveTab();
        // The buttons are looked up inside this sheet container rather than the whole window.
        View sheets = browser.findViewById(R.id.sheet_fragment_container);

        assertTrue(delegate.showSwitchToReaderModeDialog(new SwitchToReaderModeListener() {
            @Override
            public void onShown() {
                told.add("shown");
            }

            @Override
            public void onClosed(int result) {
                told.add("switch " + result);
            }
        }, tab));
        // Runs the queued main-looper tasks, so the button lookup and the busy check below see
        // whatever the show call posted.
        idle();
        // While the first prompt is open, the delegate refuses another one.
        assertFalse("a second prompt waits for none", delegate.canShowReaderModeDialog());
        sheets.findViewById(R.id.switch_to_readermode_dont_ask_button).performClick();
        idle();

        assertTrue(delegate.showDefaultReaderModeDialog(new DefaultReaderModeListener() {
            @Override
            public void onShown() {
                told.add("shown");
            }

            @Override
            public void onClosed(int result) {
                told.add("default " + result);
            }
        }, tab));
        idle();
        sheets.findViewById(R.id.cancel_default_readermode_dont_ask_button).performClick();
        idle();
        // Two shown events, each followed by its own close result. Without the idle calls a
        // callback could go unrecorded and this list would come out shorter.
        assertEquals(List.of("shown", "switch " + SwitchToReaderModeResult.POSITIVE,
                "shown", "default " + DefaultReaderModeResult.NEGATIVE), told);
        // Once both prompts have closed, the delegate accepts a new one again; this is the
        // counterpart of the check made while the first was open.
        assertTrue(delegate.canShowReaderModeDialog());
    }

    /**
     * Runs every task already due on the paused main looper without moving its clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
