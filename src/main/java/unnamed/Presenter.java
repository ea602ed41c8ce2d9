/*
 * Built with create; setup must run before createView, since createView writes the view into the
 * controller that setup makes.
 */
package unnamed;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Makes a screen's view from its layout, in its style, with the close button wired to the
 * screen, and gives the screen its controller.
 */
public final class Presenter {
    private final int layoutId;
    private int styleId;
    public Controller controller;
    public View.OnClickListener listener;

    private Presenter(int layoutId) {
        this.layoutId = layoutId;
    }

    public static Presenter create(int layoutId) {
        return new Presenter(layoutId);
    }

    public void setup(int styleId, BaseViewFragment fragment) {
        this.styleId = styleId;
        this.listener = fragment;
        this.controller = new Controller();
    }

    public View createView(LayoutInflater inflater, ViewGroup container) {
        // A style id of 0 means no theme overlay; otherwise the inflater is cloned so the style
        // applies only to this layout.
        LayoutInflater themed = styleId != 0
                ? inflater.cloneInContext(new ContextThemeWrapper(inflater.getContext(), styleId)) : inflater;
        View view = themed.inflate(layoutId, container, false);
        View close = view.findViewById(R.id.close_button);
        // Layouts without a close button are allowed; the click goes to the fragment given to
        // setup.
        if (close != null) {
            close.setOnClickListener(listener);
        }
        controller.view = view;
        return view;
    }
}
