/*
 * Checks a tab's resource request against Android runtime permissions. Resources the app already
 * holds are skipped. The rest are asked through the platform's permission activity, and the
 * listener hears one outcome per request. The test grants CAMERA up front, so only RECORD_AUDIO is
 * asked. The answer helper answers it by playing a permission screen's result back to the
 * activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.opera.android.AppRun;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ResourceRequestTest {
    /** Answers the app's open runtime permission request, as Android's permission screen does. */
    private static void answer(Activity activity, String permission, int result) {
        ShadowActivity shadow = shadowOf(activity);
        // Started activities are queued in order, and entries that are not the permission request
        // are passed over.
        ShadowActivity.IntentForResult request = shadow.getNextStartedActivityForResult();
        // This action is the one Android's permission request activity is started with.
        while (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(request.intent.getAction())) {
            request = shadow.getNextStartedActivityForResult();
        }
        // The result carries the names and results arrays under the extras the permission screen
        // fills. Here each holds one entry, so the activity's permission callback sees a single
        // answer.
        shadow.receiveResult(request.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {permission})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    /**
     * The shown tab's request for resources asks Android for each one the app does not hold, one
     * at a time; the listener hears that it was refused, or granted once every one is.
     */
    @Test
    public void resourcesAreAskedOneAtATime() throws Exception {
        BrowserActivity browser = (BrowserActivity) new AppRun().run(null);
        // With CAMERA already held, RECORD_AUDIO is the only resource left to ask.
        shadowOf(browser.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Tab tab = browser.tabManager.getActiveTab();
        final List<String> answers = new ArrayList<>();
        ResultListener listener = new ResultListener() {
            @Override
            public void onResult(int result) {
                answers.add("result " + result);
            }

            @Override
            public void onCancelled() {
                answers.add("cancelled");
            }
        };
        String[] resources = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

        tab.requestResources(resources, false, listener);
        // The permission request names only RECORD_AUDIO, which shows that the held CAMERA was
        // skipped.
        assertEquals("[" + Manifest.permission.RECORD_AUDIO + "]",
                Arrays.toString(shadowOf(browser).getLastRequestedPermission().requestedPermissions));
        // Nothing reaches the listener while the request is open.
        assertEquals(0, answers.size());
        answer(browser, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_DENIED);
        // A refusal reaches the listener as onCancelled, not as onResult.
        assertEquals("[cancelled]", answers.toString());

        // The same resources are requested again, and answer finds a new permission request for
        // RECORD_AUDIO, which it grants.
        tab.requestResources(resources, false, listener);
        answer(browser, Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
        // Once every resource is held, onResult receives ResultCodes.SUCCESS, listed after the
        // earlier cancel.
        assertEquals("[cancelled, result " + ResultCodes.SUCCESS + "]", answers.toString());
    }
}
