/*
 * Holds a toggle's name, title, description and starting value, which seeds both enabled and
 * appliedValue; setEnabled passes a changed value to the saveValue hook only when isEditable
 * allows it, and here that hook does nothing.
 */
package unnamed;

/**
 * Default implementation for toggle
 */
class BaseToggle implements FeatureToggle {
  private final String name;
  private final String title;
  private final String description;

  protected boolean enabled;
  protected boolean appliedValue;
  private final boolean editable;

  BaseToggle(String name, String title, String description, boolean enabled) {
    this.name = name;
    this.title = title;
    this.description = description;
    this.enabled = enabled;
    this.appliedValue = enabled;
    this.editable = false;
          }

  @Override
  public void setEnabled(boolean enabled) {
    // Skips the save when the requested value already equals appliedValue, so repeating the same
    // value has no effect.
    if (appliedValue != enabled && isEditable()) {
      saveValue(enabled);
    }
  }
  public boolean isEditable() {
    return editable;
  }

  protected void saveValue(boolean enabled) {
    // no-op
  }

  @Override
  public boolean isEnabled() {
    return enabled;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getTitle() {
    return title;
  }
}
