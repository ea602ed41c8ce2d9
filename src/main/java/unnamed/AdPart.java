/*
 * Holds one part's creative, click URL, click type, package name and tracker list; the list is
 * stored as given, so later changes to it show here.
 */
package unnamed;

import java.util.List;

/**
 * One part of an ad group: its creative, click target and trackers.
 */
public final class AdPart {
    public final Creative creative;
    public final String clickUrl;
    public final List<AdTracker> trackers;
    public final ClickType clickType;
    public final String pkgName;

    public AdPart(Creative creative, String clickUrl, List<AdTracker> trackers, ClickType clickType, String pkgName) {
        this.creative = creative;
        this.clickUrl = clickUrl;
        this.trackers = trackers;
        this.clickType = clickType;
        this.pkgName = pkgName;
    }
}
