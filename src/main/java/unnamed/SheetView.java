/*
 * setUp must run first, because onCreateView needs its layout id and listener. onCreateView builds
 * a wrapper with the sheet pinned to its bottom and tells the listener, and onViewCreated starts
 * the show. Every close path (the back key, dismiss on the builder, or the sheet itself) ends in
 * the sheet's dismissal callback, which runs onDismiss once.
 */
package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.R;
import com.opera.android.sheet.Sheet;
import com.opera.android.sheet.SheetWrapper;

/**
 * The fragment that shows one sheet: it inflates the sheet's layout, hands it to the lifecycle
 * listener, shows it and removes itself once the sheet has been dismissed.
 */
public class SheetView extends SheetFragment {
    private int layoutId;
    private SheetLifecycleListener listener;
    private SheetParams params;
    protected Sheet sheet;
    /** The sheet, as subclasses know it. */
    protected Sheet content;
    /**
     * Guards onDismiss so it runs only once, even if the dismissal callback fires again.
     */
    private boolean dismissed;
    /** Whether the user closed the sheet (back), rather than the sheet or the app. */
    private boolean cancelled;

    public static void setUp(SheetView view, int layoutId, SheetLifecycleListener listener, SheetParams params) {
        view.layoutId = layoutId;
        view.listener = listener;
        view.params = params;
    }

    protected static void init(SheetView view, int layoutId, SheetLifecycleListener listener, SheetParams params) {
        setUp(view, layoutId, listener, params);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The sheet sits at the bottom of a wrapper whose dimmer covers the page behind it.
        SheetWrapper wrapper = (SheetWrapper) inflater.inflate(R.layout.sheet_wrapper, container, false);
        // Inflated with the wrapper as parent but not attached, so the wrapper makes its layout
        // params; the cast below assumes they are FrameLayout.LayoutParams.
        sheet = (Sheet) inflater.inflate(layoutId, wrapper, false);
        ((FrameLayout.LayoutParams) sheet.getLayoutParams()).gravity = Gravity.BOTTOM;
        wrapper.addView(sheet);
        sheet.setDimmer(wrapper.dimmer);
        content = sheet;
        // Called before the view is returned, so the listener can bind the sheet before it is
        // shown.
        listener.onCreated(sheet);
        return wrapper;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sheet.show(new SheetParams() {
            @Override
            public void onDismissed() {
                // Reads the cancelled field when the dismissal happens, not when show was called,
                // so a close made later still counts.
                onDismiss(cancelled);
            }
        });
    }

    /** The menu key; true when it was used. */
    public boolean onMenuKey() {
        return false;
    }

    /** Back closes the sheet as the user's cancel. */
    @Override
    public void onDismissRequested(boolean userRequested) {
        close(userRequested);
    }

    /** Closes the sheet; cancelled when the user asked for it, and told so once it is gone. */
    protected void close(boolean cancelled) {
        // There is no sheet before onCreateView, so an early close does nothing.
        if (sheet == null) {
            return;
        }
        // OR-ed so that once the user has cancelled, a later close(false) cannot clear it: a back
        // press followed by a programmatic close still reports cancelled.
        this.cancelled |= cancelled;
        sheet.dismiss();
    }

    /**
     * Runs once when the sheet is gone: pops the fragment and tells the caller. The sheet has told
     * its own listener its answer; cancelled is true when the user closed it without one.
     */
    protected void onDismiss(boolean cancelled) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        // The sheet came in on the back stack, and leaves it the same way before the next one
        // comes.
        dismiss();
        // params is null when setUp was given none.
        if (params != null) {
            params.onDismissed();
        }
    }
}
