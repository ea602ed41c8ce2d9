/*
 * Exercises two feedback sheets by putting them on the browser's sheet queue and reaching into
 * their views. One is the negative-feedback sheet with two tappable items; the other is the report
 * sheet with checkable tags and a text field. `shown` idles the main looper and then finds the
 * sheet by type with the depth-first walk in `find`, so every enqueue must be followed by `shown`
 * before the sheet's fields are touched. Listener results are gathered in local lists.
 */
package com.opera.android.recommendations.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.opera.android.AppRun;
import com.opera.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import unnamed.BrowserActivity;
import unnamed.FeedbackTag;
import unnamed.NegativeFeedbackItem;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackPopupsTest {
    /**
     * Fails the test with the type's simple name when no view of that type is in the window after
     * the queue has run. It never returns null.
     */
    private static <T extends View> T shown(BrowserActivity browser, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        View view = find(browser.getWindow().getDecorView(), type);
        assertNotNull(type.getSimpleName() + " shown", view);
        return type.cast(view);
    }

    /**
     * Pre-order, depth-first search that returns the first match in child order, or null when the
     * subtree has none.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The negative feedback sheet runs the tapped choice and closes; the report sheet enables
     * submit once a tag is checked, hands the checked and typed tags to its listener, and a
     * cancel hands it null.
     */
    @Test
    public void feedbackSheetsReportTheChoice() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        List<String> done = new ArrayList<>();
        // Each item's action appends to `done`, which shows which item a tap ran.
        browser.uiManager.sheetQueue.enqueue(NegativeFeedbackPopup.create(Arrays.asList(
                new NegativeFeedbackItem(R.drawable.app_icon, "Hide", "Hide this article", () -> done.add("hide")),
                new NegativeFeedbackItem(R.drawable.app_icon, "Report", "Report it", () -> done.add("report")))));
        NegativeFeedbackPopup negative = shown(browser, NegativeFeedbackPopup.class);
        // There is one child per item, in list order, so child 1 is the second item.
        assertEquals(2, negative.container.getChildCount());
        negative.container.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("report"), done);
        // The test expects the untapped item to be disabled once a choice has been made.
        assertFalse(negative.container.getChildAt(0).isEnabled());

        List<List<FeedbackTag>> results = new ArrayList<>();
        FeedbackTag spam = new FeedbackTag("1", "Spam", "Advertising", 0);
        FeedbackTag other = new FeedbackTag("2", null, "Other reason", 1);
        // `results::add` receives whatever list the sheet hands over, including null on cancel.
        browser.uiManager.sheetQueue.enqueue(InAppropriatePopup.create(Arrays.asList(spam, other), results::add));
        InAppropriatePopup report = shown(browser, InAppropriatePopup.class);
        View submit = report.findViewById(R.id.submit);
        // Submit starts out disabled while no tag is checked.
        assertFalse(submit.isEnabled());
        // Checking the first tag row is enough to enable submit.
        report.container.getChildAt(0).performClick();
        assertTrue(submit.isEnabled());
        ((EditText) report.container.getChildAt(1)).setText("Wrong facts");
        submit.performClick();
        // The listener got a single list: the checked tag itself, followed by a tag carrying the
        // typed text.
        assertEquals(2, results.get(0).size());
        assertEquals(spam, results.get(0).get(0));
        assertEquals("Wrong facts", results.get(0).get(1).title);
        assertEquals("2", results.get(0).get(1).id);

        // Reuses `spam` for a new sheet on the same queue. assertNotSame ensures `find` did not
        // return the submitted sheet.
        browser.uiManager.sheetQueue.enqueue(InAppropriatePopup.create(Collections.singletonList(spam), results::add));
        InAppropriatePopup cancelled = shown(browser, InAppropriatePopup.class);
        assertNotSame(report, cancelled);
        // Passing the sheet itself as the clicked view is the cancel path, so the listener is
        // handed null, which is stored as the second result.
        cancelled.onClick(cancelled);
        assertNull(results.get(1));
    }
}
