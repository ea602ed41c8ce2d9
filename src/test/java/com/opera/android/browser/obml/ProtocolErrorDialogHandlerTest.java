/*
 * Checks the warning dialog for links whose scheme nothing handles, and its "ignore from now on"
 * checkbox. openLink drives OBMLView's private method d through reflection and returns the latest
 * dialog Robolectric has seen. Ignoring shows no new dialog, so an ignored link is detected by
 * getting back the same dialog object as before.
 */
package com.opera.android.browser.obml;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.widget.CheckBox;

import com.opera.android.AppRun;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BrowserTabController;
import unnamed.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProtocolErrorDialogHandlerTest {
    /** A link of a scheme nothing handles warns; "ignore from now on" stops it for that scheme only. */
    @Test
    public void unknownSchemeWarnsUntilIgnored() throws Exception {
        new AppRun().run("https://example.com/");
        // The engine's stand-in loads nothing, so the page's load error is answered first.
        ShadowDialog.getLatestDialog().dismiss();
        OBMLView page = (OBMLView) ((BrowserTabController) ServiceLocator.getActivityTracker().getActiveTab()).getPage();

        AlertDialog dialog = openLink(page, "weird://thing");
        assertTrue(dialog.isShowing());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("weird:"));
        findCheckBox(dialog).setChecked(true);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());

        assertSame("ignored from now on", dialog, openLink(page, "weird://other"));
        // odd: is a different scheme, so it gets its own dialog despite the earlier ignore.
        AlertDialog other = openLink(page, "odd://thing");
        assertNotSame(dialog, other);
        assertTrue(other.isShowing());
    }

    /** The page engine's call for a link that the page can't open itself. */
    private static AlertDialog openLink(OBMLView page, String url) throws Exception {
        Method method = OBMLView.class.getDeclaredMethod("d", String.class, String.class);
        method.setAccessible(true);
        method.invoke(page, url, null);
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Assumes the checkbox is the first child of the dialog's android.R.id.custom container; any
     * other layout there makes the cast throw.
     */
    private static CheckBox findCheckBox(Dialog dialog) {
        android.view.ViewGroup custom = dialog.findViewById(android.R.id.custom);
        return (CheckBox) custom.getChildAt(0);
    }
}
