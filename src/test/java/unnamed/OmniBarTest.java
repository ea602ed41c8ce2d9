package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OmniBarTest {
    /** An address typed into the omnibar opens in the active tab. */
    @Test
    public void typedAddressOpens() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run("https://example.com/");
        EditText field = browser.omniBar.getUrlField();
        field.requestFocus();
        field.setText("https://example.org/news");
        field.onEditorAction(EditorInfo.IME_ACTION_GO);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.org/news", browser.tabManager.getActiveTab().getUrl());
    }
}
