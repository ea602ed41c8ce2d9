/*
 * Robolectric test harness that drives the app's start-up the way a user would. It resolves the
 * start intent, launches each activity with Robolectric, follows every activity start it records,
 * and otherwise clicks the first plain button on the front window. Each pass of the loop idles the
 * main looper, then either relaunches on the next started activity or shows the screen and presses
 * a button. The screen counter belongs to the instance and numbers the PNG files, so each test
 * makes a new AppRun. Other tests call run(null) to get a browser activity to work on.
 */
package com.opera.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Assume;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs the app as Android starts it: the application, the launcher intent (or, with -Durl=..., a
 * VIEW intent of that URL), then each screen that appears, accepting the first choice offered on
 * it, until the browser activity shows. Each screen's view tree is printed and drawn to
 * target/screens/NN-Activity.png. Run: mvn -B test -Dtest=AppRun [-Durl=https://example.com/]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {
    /**
     * The class name compared with each shown activity; the walk ends when it matches, and other
     * tests read it too.
     */
    static final String BROWSER_ACTIVITY = "com.opera.android.MiniActivity";
    /**
     * Cap on shown screens, checked after each non-browser screen, so a cycle of screens fails
     * instead of running forever.
     */
    private static final int MAX_SCREENS = 20;

    /**
     * Counts the screens this instance has shown; show increments it before naming the file.
     */
    private int screen;

    /** The app starts from the launcher intent and reaches the browser activity's start page. */
    @Test
    public void startsOnTheBrowsersStartPage() throws Exception {
        // A null or empty url means a launcher start.
        String url = System.getProperty("url");
        Activity browser = run(url);
        assertEquals(BROWSER_ACTIVITY, browser.getClass().getName());
        assertTrue("the engine library loaded", unnamed.MemoryTrimmer.isDone(512));
        if (url == null || url.isEmpty()) {
            // Called by reflection on the activity's runtime class, and skipped when a URL was
            // given.
            assertTrue("start page", (Boolean) browser.getClass().getMethod("isStartPage").invoke(browser));
        }
    }

    /**
     * Returns the first activity whose class is BROWSER_ACTIVITY. Fails on a click that changes
     * nothing, on a finished activity that started nothing, or after too many screens, and skips
     * the test when the start activity's class is absent.
     */
    public Activity run(String url) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // A URL start builds a VIEW intent with the browsable category, limited to the app's
        // package so only its own activities resolve.
        Intent intent = url == null || url.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE)
                        .setPackage(app.getPackageName());
        assertNotNull("no launcher activity in the manifest", intent);
        ComponentName component = intent.resolveActivity(app.getPackageManager());
        assertNotNull("no activity for " + intent, component);
        // Assume rather than assert: a missing activity class marks the test as skipped instead of
        // failed.
        Assume.assumeTrue(component.getClassName() + " is not in the build", exists(component.getClassName()));
        // The intent is made explicit so that launch can load the class by name.
        intent.setComponent(component);

        ActivityController<? extends Activity> controller = launch(intent);
        String previous = null;
        while (true) {
            Activity activity = controller.get();
            // Idles before reading started activities, so start-up work posted to the looper has
            // run first.
            idle();
            // getNextStartedActivity consumes the recorded start, so each one is followed once.
            Intent next = shadowOf(activity).getNextStartedActivity();
            // Starts without a component, or of classes not on the classpath, are ignored, and the
            // current screen is handled instead.
            if (next != null && next.getComponent() != null && exists(next.getComponent().getClassName())) {
                System.out.println("-> " + activity.getClass().getSimpleName() + " starts " + next);
                // The old activity is paused and stopped like one going to the background, and
                // destroyed only when it finished itself.
                controller.pause().stop();
                if (activity.isFinishing()) {
                    controller.destroy();
                }
                controller = launch(next);
                continue;
            }
            // show returns the printed view tree, which is compared with the previous one to
            // detect a click that changed nothing.
            String shown = show(activity);
            // If the tree after a click equals the one before it, the button did nothing and the
            // walk would loop on it.
            assertTrue("pressing the button leaves the same screen: " + shown, !shown.equals(previous));
            previous = shown;
            if (activity.getClass().getName().equals(BROWSER_ACTIVITY)) {
                return activity;
            }
            // A finishing activity that started nothing known leaves no screen to go on from.
            assertTrue(activity.getClass().getName() + " finished and started nothing", !activity.isFinishing());
            // show has already incremented screen, so the 20th shown screen gives 20 < 20 and
            // fails: at most 19 non-browser screens pass, and the browser may still be the 20th.
            assertTrue("more than " + MAX_SCREENS + " screens", screen < MAX_SCREENS);
            // getLatestDialog may return an old, dismissed dialog, hence the isShowing check; an
            // open dialog takes the click instead of the activity behind it.
            Dialog dialog = ShadowDialog.getLatestDialog();
            View front = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : activity.getWindow().getDecorView();
            // Depth-first, taking the first match in child order, which relies on the screens
            // placing their accepting choice first.
            Button button = firstButton(front);
            assertNotNull("no button on " + activity.getClass().getName(), button);
            System.out.println("-> click \"" + button.getText() + "\"");
            // performClick runs the listener at once; any work it posts runs in the next pass's
            // idle.
            button.performClick();
        }
    }

    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        // Unchecked cast: the named class is taken to be an Activity, and buildActivity fails if
        // it is not.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives create, start, postCreate, resume and visible, so the window and its views
        // exist when the loop reads them.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /**
     * Class.forName also initializes the class, which runs its static initializers.
     */
    private static boolean exists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** Runs the main looper, with time for transitions and for work posted from other threads. */
    private static void idle() throws InterruptedException {
        // Five rounds of 400 ms of looper time, 2 s in all, each followed by 20 ms of real sleep
        // so background threads can post to the main looper.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Thread.sleep(20);
        }
    }

    /** Prints the screen's activity and visible views, and draws it to a PNG file. */
    private String show(Activity activity) throws Exception {
        // Incremented first, so the files are numbered from 01.
        screen++;
        View root = activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName();
        System.out.println("\n=== screen " + screen);
        StringBuilder tree = new StringBuilder(activity.getClass().getName()).append('\n');
        print(root, "", tree);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog's window is separate from the activity's decor view, so it is printed and
        // drawn on its own.
        View dialogRoot = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogRoot != null) {
            tree.append("dialog:\n");
            print(dialogRoot, "  ", tree);
        }
        // A decor view that was never laid out has zero size, and createBitmap throws on a zero
        // width or height, so the view is measured and laid out at the display's size.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, metrics.widthPixels, metrics.heightPixels);
        }
        // ARGB_8888 with a white fill, so transparent areas come out white in the PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialogRoot != null && dialogRoot.getWidth() > 0) {
            // Centres the dialog over the activity: for a 1080×1920 root and a 900×600 dialog the
            // offset is ((1080−900)/2, (1920−600)/2) = (90, 660).
            canvas.translate((root.getWidth() - dialogRoot.getWidth()) / 2f, (root.getHeight() - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        // Maven's test runner sets basedir; without it, the working directory is used.
        File dir = new File(System.getProperty("basedir", "."), "target/screens");
        dir.mkdirs();
        // %02d pads to two digits, so screen 3 of MiniActivity gives 03-MiniActivity.png.
        File file = new File(dir, String.format("%02d-%s.png", screen, name));
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.print(tree);
        System.out.println("screenshot: " + file);
        // The tree includes the dialog part, so opening or closing a dialog counts as a change of
        // screen.
        return tree.toString();
    }

    /**
     * Appends one line per visible view, indented two spaces per level, with the class name, the
     * id's entry name and any text.
     */
    private static void print(View view, String indent, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for ids that have no resource entry, such as ones made
            // at runtime; the raw number is printed then.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #").append(view.getId());
            }
        }
        // Empty text is left out, so text views without a label print without quotes.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append(line).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /** The first shown, enabled button (not a check box): the screens offer their accepting choice first. */
    private static Button firstButton(View view) {
        // A hidden or disabled view, and everything inside it, is skipped.
        if (view.getVisibility() != View.VISIBLE || !view.isEnabled()) {
            return null;
        }
        // CompoundButton covers check boxes, switches and radio buttons, which extend Button but
        // toggle a state instead of acting.
        if (view instanceof Button && !(view instanceof CompoundButton)) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Button button = firstButton(group.getChildAt(i));
                if (button != null) {
                    return button;
                }
            }
        }
        return null;
    }
}
