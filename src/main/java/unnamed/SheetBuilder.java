/*
 * Carries a layout id and a lifecycle listener and turns them into a SheetView through a chain of
 * overridable hooks. createView stores the context, then create, the three-argument createView and
 * createSheetView each pass the call on, so a subclass can step in at any level. dismiss closes a
 * shown sheet, or reports a sheet that never showed as finished.
 */
package unnamed;

import android.content.Context;

/**
 * Describes a sheet to show: its layout and lifecycle listener. The UI manager has it build the
 * fragment that shows the sheet; subclasses may build a fragment of their own kind.
 */
public class SheetBuilder {
    /** The layout of the sheet. */
    public final int config;
    public final SheetLifecycleListener listener;
    public Context context;
    public SheetView view;

    public SheetBuilder(int layoutId) {
        // The default listener is an empty anonymous one, so every callback falls back to the
        // interface's default methods.
        this(layoutId, new SheetLifecycleListener() {
        });
    }

    public SheetBuilder(int layoutId, SheetLifecycleListener listener) {
        this.config = layoutId;
        this.listener = listener;
    }

    /** Builds the fragment for the given context; params is told when the sheet is gone. */
    public final SheetView createView(Context context, int layoutId, SheetParams params) {
        this.context = context;
        return create(layoutId, listener, params);
    }

    protected SheetView create(int layoutId, SheetLifecycleListener listener, SheetParams params) {
        return createView(layoutId, listener, params);
    }

    protected SheetView createView(int layoutId, SheetLifecycleListener listener, SheetParams params) {
        return createSheetView(layoutId, listener, params);
    }

    protected SheetView createSheetView(int layoutId, SheetLifecycleListener listener, SheetParams params) {
        SheetView view = new SheetView();
        SheetView.setUp(view, layoutId, listener, params);
        return view;
    }

    /**
     * Closes the sheet if it is showing; a sheet dropped before it showed tells its lifecycle
     * listener, which has no sheet to hear an answer from.
     */
    public final void dismiss() {
        if (view != null) {
            // false marks the close as not cancelled by the user.
            view.close(false);
        } else {
            // onFinished hands on to onClosed, so a listener overriding either one hears of it.
            listener.onFinished();
        }
    }
}
