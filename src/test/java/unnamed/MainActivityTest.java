/*
 * Runs the onboarding flow from the launcher intent, pressing the last visible, enabled,
 * non-toggle button on each screen until the activity finishes, at most six times. The test itself
 * collects arrival events from the event bus. After the loop it checks that the browser activity
 * is started next, that the personalized ads and ad-block settings kept their unset or off values,
 * and the order of the reported screens.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;

import com.opera.android.MiniActivity;
import com.opera.mini.android.Browser;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    /**
     * Filled in delivery order, so index 0 is the first screen reported and the last index is the
     * final one.
     */
    private final List<ArrivalKind> arrivals = new ArrayList<>();

    @Subscribe
    public void onArrival(ArrivalEvent event) {
        arrivals.add(event.event);
    }

    /**
     * Declining each offer of the onboarding (the last button of each screen) leaves personalized
     * ads unchosen and ad blocking off, reports each screen reached, and still ends in the browser.
     */
    @Test
    public void decliningTheOffersStillReachesTheBrowser() throws Exception {
        EventBus.register(this);
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Browser is assigned to a MainActivity variable without a cast, so it must be a subtype
        // of it.
        MainActivity onboarding = Robolectric.buildActivity(Browser.class, launcher).setup().get();
        idle();
        // The cap of six stops a screen that never advances from looping forever; the isFinishing
        // check ends the loop as soon as onboarding hands over.
        for (int screen = 0; screen < 6 && !onboarding.isFinishing(); screen++) {
            lastButton(onboarding.getWindow().getDecorView()).performClick();
            idle();
        }
        assertTrue(onboarding.isFinishing());
        assertEquals(MiniActivity.class.getName(), shadowOf(onboarding).getNextStartedActivity().getComponent().getClassName());
        assertEquals("not chosen yet", PersonalizedAdsState.NOT_CHOSEN, AppServices.createLocationHelper().getPersonalizedAds());
        assertFalse(AppServices.createLocationHelper().isAdBlockEnabled());
        assertEquals(ArrivalKind.TERMS, arrivals.get(0));
        assertTrue(arrivals.contains(ArrivalKind.CONSENT));
        assertEquals(ArrivalKind.HOMEPAGE, arrivals.get(arrivals.size() - 1));
    }

    private static void idle() {
        // Advances the main looper clock by two seconds, so tasks posted with a delay up to then
        // also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Depth-first search that returns the last match in child order; a matching view is returned
     * without looking inside it, and CompoundButton subclasses are skipped so toggles are never
     * pressed.
     */
    private static Button lastButton(View view) {
        if (view instanceof Button && !(view instanceof CompoundButton) && view.isShown() && view.isEnabled()) {
            return (Button) view;
        }
        // Stays null when nothing in the subtree matches; a later child's match overrides an
        // earlier one.
        Button last = null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button button = lastButton(((ViewGroup) view).getChildAt(i));
                if (button != null) {
                    last = button;
                }
            }
        }
        return last;
    }
}
