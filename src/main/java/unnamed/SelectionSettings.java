/*
 * Immutable settings that name the view and the x, y point where selection starts, passed along as
 * ControllerSettings to whatever uses them.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

/**
 * Starts text selection on an OBML page at the given point.
 */
public class SelectionSettings implements ControllerSettings {
    public final OBMLView view;
    public final int x;
    public final int y;

    public SelectionSettings(OBMLView view, int x, int y) {
        this.view = view;
        this.x = x;
        this.y = y;
    }
}
