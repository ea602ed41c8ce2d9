/*
 * Three callbacks, one each for show, hide and reset events.
 */
package unnamed;

public interface VisibilityListener4 {

	void onShow();

	void onHide();

	void onReset();
}
