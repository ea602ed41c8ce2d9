/*
 * Immutable result of parsing the third-party tools config. isDefault marks data built by
 * createDefault, which applyConfig skips. The constructor with a trailing byte forwards to the
 * private one and ignores that byte.
 */
package unnamed;

public final class ThirdPartyToolsData {
    public final boolean enabled;
    public final int mode;
    public final int version;
    public final boolean flagged;
    public final int minIntervalHours;
    final boolean isDefault;

    private ThirdPartyToolsData(boolean enabled,
                                int mode,
                                int version,
                                boolean flagged,
                                int minIntervalHours,
                                boolean isDefault) {
        this.enabled = enabled;
        this.mode = mode;
        this.version = version;
        this.flagged = flagged;
        this.minIntervalHours = minIntervalHours;
        this.isDefault = isDefault;
    }

    ThirdPartyToolsData(boolean enabled,
                        int mode,
                        int version,
                        boolean flagged,
                        int minIntervalHours,
                        boolean isDefault,
                        byte unused) {
        this(enabled, mode, version, flagged, minIntervalHours, isDefault);
    }
}
