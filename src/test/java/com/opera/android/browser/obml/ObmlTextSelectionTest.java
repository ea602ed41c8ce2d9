/*
 * Starts a text selection on the start tab's OBMLView with showSelection(40, 60), then checks that
 * its selection view is shown and that Back removes it from the view tree.
 */
package com.opera.android.browser.obml;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.opera.android.AppRun;
import com.opera.android.browser.BrowserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObmlTextSelectionTest {
    /**
     * Text selection that the start tab's page starts at a point (a long press on text, or the
     * context menu's "select text") shows its handles over the page, until Back ends it.
     */
    @Test
    public void selectionShowsOverThePageUntilBack() throws Exception {
        Activity browser = new AppRun().run(null);
        OBMLView page = (OBMLView) BrowserFragment.currentTab().getPage();
        page.showSelection(40, 60);
        ObmlTextSelectionView selection = page.activeSelection;
        assertTrue(selection.isShown());
        browser.onBackPressed();
        // Only the view's detachment is checked; activeSelection is not read again after Back.
        assertNull(selection.getParent());
    }
}
