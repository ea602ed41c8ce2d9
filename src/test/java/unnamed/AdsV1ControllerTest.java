/*
 * With no AdsServer preferences written, the start chooses AdsV1Controller. The test seeds uid
 * values in two ads preference files and checks that both are removed.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdsV1ControllerTest {
    /** Without the ads 2.0 experiment the start runs the first ads version, which clears the ads' personal data. */
    @Test
    public void startRunsAdsV1AndClearsPersonalData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Seeded before the start so the start has values to clear.
        app.getSharedPreferences("ads-dot", Context.MODE_PRIVATE).edit().putString("uid", "u-1").commit();
        app.getSharedPreferences("ads-opera-gb", Context.MODE_PRIVATE).edit().putString("uid", "u-2").commit();
        new AppRun().run(null);
        // AdsServer.idle is used only to step the looper, for one second of looper time.
        AdsServer.idle(1000);
        assertTrue(ServiceLocator.getAdsManager() instanceof AdsV1Controller);
        // Only the uid key is checked, in both files.
        assertFalse(app.getSharedPreferences("ads-dot", Context.MODE_PRIVATE).contains("uid"));
        assertFalse(app.getSharedPreferences("ads-opera-gb", Context.MODE_PRIVATE).contains("uid"));
    }
}
