package unnamed;

/**
 * Toggle that persists its value in the feature flags preferences
 */
class PrefsToggle extends BaseToggle {

  PrefsToggle(String name, String title, String description, boolean enabled) {
    super(name, title, description, enabled);
  }

  /**
   * Stored under name plus "_value", the key UseAdMobTestAds reads; apply writes asynchronously.
   */
  @Override
  protected final void saveValue(boolean value) {
    ServiceLocator.getSharedPreferences(PrefFiles.FEATURE_FLAGS).edit()
                  .putBoolean(getName() + "_value", value)
                  .apply();
    // Updated after saving, so repeated calls with the same value write nothing.
    appliedValue = value;
  }
}
