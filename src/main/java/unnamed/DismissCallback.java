/*
 * Told by DialogPresenter once a shown dialog is dismissed, so that the next queued UI can be
 * shown.
 */
package unnamed;

interface DismissCallback {

    void onDismissed(ManagedDialog dialog);

}
