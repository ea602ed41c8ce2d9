package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.mini.android.Browser;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartupTest {
    /**
     * The first screen unpacks and loads the engine library, while the platform waits for the
     * terms; once they are accepted and the browser runs, every stage has run.
     */
    @Test
    public void thePlatformStartsOnceTheTermsAreAccepted() throws Exception {
        // Milestone 1 is already set before any activity exists, so it comes from the
        // application's own start.
        assertTrue("util library loaded by the application", MemoryTrimmer.isDone(1));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(Browser.class, launcher).setup();
        // Each round advances the looper's clock 200 ms and sleeps 50 ms of real time for
        // background threads. At most 20 rounds, about 5 seconds, so the wait ends even if 512
        // never comes, and the assertions below then report what is missing.
        for (int i = 0; i < 20 && !MemoryTrimmer.isDone(512); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue("engine unpacked", Tracer.getInstance().getLibraryFile().exists());
        assertTrue("engine loaded", MemoryTrimmer.isDone(4) && MemoryTrimmer.isDone(512));
        // Building the activity alone does not get past the terms, so this milestone and the
        // platform one stay unset.
        assertFalse("terms not accepted yet", MemoryTrimmer.isDone(32));
        assertFalse("platform waits", MemoryTrimmer.isDone(16));

        // Running the app through AppRun moves the start past the terms. The milestones are
        // checked right after it returns, with no idling, so they must all be set by then.
        new AppRun().run(null);
        for (int milestone : new int[] {8, 32, 256, 16}) {
            assertTrue("milestone " + milestone, MemoryTrimmer.isDone(milestone));
        }
        assertNotNull(UriIntentBlacklist.getInstance());
    }
}
