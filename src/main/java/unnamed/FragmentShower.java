/*
 * Displays a dialog fragment under the given tag; DialogPresenter uses it for fragment dialogs.
 */
package unnamed;

public interface FragmentShower {

    void showFragment(BaseDialogFragment fragment, String tag);
}
