/*
 * Receives the presenter chosen for a slot, or null, and returns whether it took the presenter.
 * DefaultAdSource reports the ad back when it gets false.
 */
package unnamed;

public interface AdSelectionListener {
    boolean onAdSelected(AdPresenter v);
}
