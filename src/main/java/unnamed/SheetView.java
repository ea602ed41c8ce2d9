package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.sheet.Sheet;

/**
 * The fragment that shows one sheet: it inflates the sheet's layout, tells the lifecycle listener
 * about it, shows it and removes itself once the sheet has been dismissed.
 */
public class SheetView extends SheetFragment {
    private int layoutId;
    private SheetLifecycleListener listener;
    private SheetParams params;
    protected Sheet sheet;
    /** The sheet, as subclasses know it. */
    protected Sheet content;
    private boolean dismissed;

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
        sheet = (Sheet) inflater.inflate(layoutId, container, false);
        sheet.setDimmer((com.opera.android.Dimmer) getActivity().findViewById(com.opera.android.R.id.dimmer));
        content = sheet;
        listener.onCreated(sheet);
        return sheet;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        sheet.show(new SheetParams() {
            @Override
            public void onDismissed() {
                onDismiss(false);
            }
        });
    }

    /** The menu key; true when it was used. */
    public boolean onMenuKey() {
        return false;
    }

    /** Closes the sheet: animated, or at once when asked to finish. */
    protected void close(boolean finish) {
        if (sheet == null) {
            return;
        }
        if (finish) {
            sheet.finishHide();
        } else {
            sheet.dismiss();
        }
    }

    /** Runs once when the sheet is gone: tells the listener and the caller and removes the fragment. */
    protected void onDismiss(boolean cancelled) {
        if (dismissed) {
            return;
        }
        dismissed = true;
        listener.onFinished();
        if (params != null) {
            params.onDismissed();
        }
        if (isAdded() && !getFragmentManager().isStateSaved()) {
            getFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
