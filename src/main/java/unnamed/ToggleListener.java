/*
 * Callback that receives the new on or off value of a toggle.
 */
package unnamed;

public interface ToggleListener {

    void onToggle(boolean on);

}
