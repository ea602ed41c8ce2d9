/*
 * Starts the app on a device that reports only the "mips" ABI and checks that onboarding still
 * reaches the browser by way of the features-off screen. The ABI list is set inside the
 * application's onCreate, before super.onCreate, so it is in place before anything the app starts
 * can read it. MemoryTrimmer.isDone is queried with three flag values, and each assertion message
 * gives its meaning.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.opera.android.AppRun;
import com.opera.android.OperaMiniApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = FeatureOffFragmentTest.UnsupportedDevice.class)
public class FeatureOffFragmentTest {
    /** The app on a device whose only instruction set is one the engine library is not built for. */
    public static final class UnsupportedDevice extends OperaMiniApplication {
        @Override
        public void onCreate() {
            // This has to run before super.onCreate. Setting it in the test method would be too
            // late, because Robolectric creates the application before the test body runs.
            ShadowBuild.setSupportedAbis(new String[] {"mips"});
            super.onCreate();
        }
    }

    /**
     * After the terms, the device check's failure shows the features-off screen; its Continue goes
     * on through the onboarding's next steps to the browser, which runs without the engine.
     */
    @Test
    public void theOnboardingSaysThatFeaturesAreOffAndGoesOn() throws Exception {
        Activity browser = new AppRun().run(null);
        // The activity's runtime class is compared by name rather than by a class reference.
        assertEquals("com.opera.android.MiniActivity", browser.getClass().getName());
        assertFalse("device check passed", MemoryTrimmer.isDone(8));
        assertTrue("features-off screen continued", MemoryTrimmer.isDone(8192));
        assertFalse("engine loaded", MemoryTrimmer.isDone(512));
    }
}
