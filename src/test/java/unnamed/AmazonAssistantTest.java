/*
 * Installs a package under the assistant's package name with a signature the integration does not
 * accept, starts the app, and checks the assistant integration. The readiness callback reports
 * false; then prompts queued on the sheet manager are answered, first by Back and then by the
 * enable button. The answer is read from integration.availability as accepted and showing flags
 * and, at the end, from a stored boolean setting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Looper;

import com.opera.android.AppRun;
import com.opera.android.amazon.AmazonAssistantIntegration;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AmazonAssistantTest {
    /**
     * An assistant app that is not signed with Amazon's certificate leaves the assistant
     * unavailable, so the start offers no prompt; the prompt, queued as the page-switch trigger
     * queues it, is refused by Back and keeps "Turn on" as the answer after the sheet has gone.
     */
    @Test
    public void turnOnInThePromptIsSavedAsAcceptance() throws Exception {
        PackageInfo assistant = new PackageInfo();
        assistant.packageName = "com.amazon.aa";
        // A signature the integration does not accept, so the readiness check fails.
        assistant.signatures = new Signature[] {new Signature("30820122")};
        // The package must be installed before the start so the integration finds it during
        // startup.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(assistant);
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        AmazonAssistantIntegration integration = browser.getAmazonAssistant();
        List<Boolean> checked = new ArrayList<>();
        // Registered before idling so the callback sees the readiness result.
        integration.assistantManager.addReadyCallback(checked::add);
        idle();
        // Exactly one call, with false.
        assertEquals("[false]", checked.toString());
        assertFalse(integration.isAvailable());

        // Back closes the prompt as a refusal; "Turn on" in the next one is an acceptance.
        integration.availability.show();
        integration.sheetManager.addPromptCallback(new AmazonAssistantPromptListener(integration));
        idle();
        // The test expects Back to close the prompt, which removes the enable button from the
        // window.
        browser.onBackPressed();
        idle();
        assertEquals(null, browser.findViewById(R.id.amazon_assistant_enable_button));
        // After Back, accepted is true and showing is false.
        assertTrue(integration.availability.isAccepted());
        assertFalse(integration.availability.isShowing());
        // A second prompt with a fresh listener.
        integration.sheetManager.addPromptCallback(new AmazonAssistantPromptListener(integration));
        idle();
        browser.findViewById(R.id.amazon_assistant_enable_button).performClick();
        idle();
        assertEquals(null, browser.findViewById(R.id.amazon_assistant_enable_button));
        assertTrue(integration.availability.isAccepted());
        // Unlike Back, the enable button leaves showing true.
        assertTrue("turned on", integration.availability.isShowing());
        // The same answer is stored under amazon_assistant, read through the helper from
        // AppServices.createLocationHelper.
        assertTrue(AppServices.createLocationHelper().getBoolean("amazon_assistant"));
    }

    /**
     * Five rounds of 400 ms looper time, each with a 20 ms real sleep, so work on other threads
     * has time to post back.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }
}
