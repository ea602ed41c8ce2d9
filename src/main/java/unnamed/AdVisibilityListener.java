/*
 * Told when an AdItem2 is shown or hidden.
 */
package unnamed;

public interface AdVisibilityListener {
    void onItemHidden(AdItem2 adItem2);

    void onItemShown(AdItem2 adItem2);
}
