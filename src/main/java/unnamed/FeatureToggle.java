/*
 * Contract for a named, titled switch that can be read and set.
 */
package unnamed;

public interface FeatureToggle {

  void setEnabled(boolean enabled);

  boolean isEnabled();

  String getName();

  String getTitle();

}
