/*
 * A mutable holder of the ad's package name, null until set.
 */
package unnamed;

/**
 * The ad an ad view shows; a download click installs the app named by packageName.
 */
public class AdEntry {
    public String packageName;
}
