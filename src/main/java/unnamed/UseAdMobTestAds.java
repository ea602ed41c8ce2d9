package unnamed;

// note that this is a prefs toggle
public final class UseAdMobTestAds extends PrefsToggle {
    // value saved by the toggle, read once at class load
    public static final boolean flagValue = ServiceLocator.getSharedPreferences(PrefFiles.FEATURE_FLAGS).getBoolean("UseAdMobTestAds" + "_value", false);

    /**
     * Starts from the stored preference, so a saved choice persists across restarts but only takes
     * effect after the class reloads.
     */
    private UseAdMobTestAds() {
        super("UseAdMobTestAds", "Tests ads from Admob", "Use testing endpoints with 100% fill rate", flagValue);
    }
}
