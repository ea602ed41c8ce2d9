/*
 * Immutable event carrying the tapped badge button, the state it showed and the type of the
 * current page.
 */
package unnamed;

import com.opera.android.bar.badge.OmniBadgeButton;

/**
 * The omnibar badge was tapped.
 */
public class BadgeClickEvent {
    public final OmniBadgeButton button;
    public final BadgeState state;
    public final PageType page;

    public BadgeClickEvent(OmniBadgeButton button, BadgeState state, PageType page, byte unused) {
        this.button = button;
        this.state = state;
        this.page = page;
    }
}
