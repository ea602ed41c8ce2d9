/*
 * Static helpers for Android views, whose one shared state is a list of view and task pairs
 * waiting for layout. postWhenReady runs a task at once when its view is laid out and otherwise
 * queues it. onWindowFocused runs the queued tasks whose views are laid out by then and keeps the
 * rest, and release drops whatever is left.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import java.util.ArrayList;
import java.util.List;

/**
 * View helpers: restyling a view tree after a theme change, sizes, keyboard, layout callbacks and
 * walks over descendants. Work asked for a view that is not laid out yet waits for the window to
 * get focus.
 */
public final class FavoriteRefresher {
    /**
     * Each entry is a two-element array, with the view at 0 and the task at 1, guarded by locking
     * on the list itself. The views stay referenced until their task runs or release clears them.
     */
    private static final List<Object[]> pending = new ArrayList<>();

    private FavoriteRefresher() {
    }

    /** Brings the theme colours up to date and restyles the views that follow them. */
    public static void refresh() {
        FeatureFlags.resetTheme();
    }

    /** Restyles the view and all its descendants in the current theme. */
    public static void refresh(View root) {
        // Views implementing DrawableStateRefreshable get all eight restyle calls in this fixed
        // order. Every view then redraws, and each view's children are handled after it, depth
        // first.
        if (root instanceof DrawableStateRefreshable) {
            DrawableStateRefreshable view = (DrawableStateRefreshable) root;
            view.applyBackground();
            view.onThemeChanged();
            view.onColorsChanged();
            view.refreshStyle();
            view.refreshDrawable();
            view.refreshDrawables();
            view.applyColorState();
            view.refreshColors();
        }
        root.refreshDrawableState();
        root.invalidate();
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                refresh(group.getChildAt(i));
            }
        }
    }

    public static float dpToPx(float dp, Resources resources) {
        // applyDimension scales by the display density, so 16 dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static int dpToPixels(int dp, Resources resources) {
        // Rounds to the nearest pixel: 3 dp at density 1.5 is 4.5, which Math.round makes 5.
        return Math.round(dpToPx(dp, resources));
    }

    public static boolean isVisible(View view) {
        return view.getVisibility() == View.VISIBLE && view.isShown();
    }

    public static void applyConfiguration(Resources resources, Configuration config) {
        // The metrics are read after updateConfiguration, so DensityUtils gets the updated ones.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        DensityUtils.displayMetrics = resources.getDisplayMetrics();
    }

    /** Runs the task once the view is laid out; until then it waits for the window focus. */
    public static void postWhenReady(View view, Runnable task) {
        // A view that is already laid out has its task run at once, on the calling thread.
        if (view.isLaidOut()) {
            task.run();
        } else {
            synchronized (pending) {
                pending.add(new Object[] {view, task});
            }
        }
    }

    /** Runs the waiting tasks whose views are laid out by now. */
    public static void onWindowFocused() {
        List<Runnable> ready = new ArrayList<>();
        synchronized (pending) {
            // Walks backwards so that removals do not shift the entries still to check, and
            // inserts each ready task at the front so the tasks run in the order they were posted.
            for (int i = pending.size() - 1; i >= 0; i--) {
                if (((View) pending.get(i)[0]).isLaidOut()) {
                    ready.add(0, (Runnable) pending.remove(i)[1]);
                }
            }
        }
        // Tasks run after the lock is released, so a task that posts again joins pending rather
        // than this run.
        for (Runnable task : ready) {
            task.run();
        }
    }

    /** Drops the tasks still waiting. */
    public static void release() {
        synchronized (pending) {
            pending.clear();
        }
    }

    /** Visits the view and every view below it. */
    public static void forEachDescendant(View root, ViewVisitor visitor) {
        visitor.visit(root);
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                forEachDescendant(group.getChildAt(i), visitor);
            }
        }
    }

    public static boolean isDescendant(View view, View ancestor) {
        // Starts from the parent, so a view is not its own descendant: isDescendant(v, v) is
        // false.
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent == ancestor) {
                return true;
            }
        }
        return false;
    }

    /** The position of the child's top left corner in the ancestor. */
    public static Point pointRelativeTo(View child, View ancestor) {
        Point point = new Point();
        View view = child;
        // Each step adds the view's left and top minus its scroll. A child at left 10 inside a
        // parent at left 20 scrolled by 5 gives x 10 + 15 = 25 relative to the parent's parent. If
        // ancestor is not above child, the walk runs to the top of the hierarchy.
        while (view != null && view != ancestor) {
            point.x += view.getLeft() - view.getScrollX();
            point.y += view.getTop() - view.getScrollY();
            ViewParent parent = view.getParent();
            view = parent instanceof View ? (View) parent : null;
        }
        return point;
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With nothing focused, the decor view is used, because any view of the window supplies
        // its token.
        hideKeyboardFor(focus != null ? focus : activity.getWindow().getDecorView());
    }

    public static void hideKeyboardFor(View view) {
        if (view != null) {
            InputMethodManager manager = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isImmersiveSupported(Context context) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    /** Puts the window's keyboard handling back to resizing the content. */
    public static void reset(Window window) {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** Calls back once, after the view's next layout. */
    public static void runOnNextLayout(final View view, final ViewCallback callback) {
        // The listener removes itself before calling back, so the callback runs once even if it
        // triggers another layout.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onViewReady();
            }
        });
    }

    /** Calls back at once when the view is laid out, else after its next layout. */
    public static void runAfterLayout(final View view, final ViewCallback callback) {
        // A pending layout request means the current layout is stale, so the callback waits for
        // the next pass instead.
        if (view.isLaidOut() && !view.isLayoutRequested()) {
            callback.onViewReady();
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                callback.onViewReady();
            }
        });
    }
}
