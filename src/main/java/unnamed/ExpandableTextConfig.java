/*
 * A plain holder of an ExpandableTextView's display settings. The constructor stores only the view
 * and leaves every other field at its Java default, zero, null or false, for the caller to fill.
 */
package unnamed;

import com.opera.android.custom_views.ExpandableTextView;

/**
 * The settings of an expandable text view, from its attributes: lines shown while collapsed, the
 * ellipsis, the expand and collapse actions with their separators and colors, and the state, 0
 * collapsed or 1 expanded.
 */
public final class ExpandableTextConfig {
    final ExpandableTextView view;
    public int collapsedLines;
    public String ellipsis;
    public String expandAction;
    public String collapseAction;
    public String expandSeparator;
    public String collapseSeparator;
    public boolean expandOnClick;
    public boolean showExpandAction;
    public boolean showCollapseAction;
    public int linkColor;
    public int linkHighlightColor;
    /**
     * Starts at 0, so a new config is collapsed until set otherwise.
     */
    public int state;

    /**
     * The byte parameter is not read.
     */
    public ExpandableTextConfig(ExpandableTextView view, byte unused) {
        this.view = view;
    }
}
