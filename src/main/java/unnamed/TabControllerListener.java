/*
 * Callbacks a page makes on the tab that shows it. Progress, loading state, security level, title,
 * URL and scroll position come up as plain values, and onNavigationCommitted reports one history
 * entry by index with its URL, referrer, origin and title. The boolean methods let the tab decide
 * whether a URL load is taken over and whether an alert, confirm or prompt for an external request
 * is shown. Dialogs, controllers and file choices are handed to the tab as objects to act on.
 */
package unnamed;

/**
 * What a page reports to, and asks of, the tab that shows it.
 */
public interface TabControllerListener {
    Tab asTab();

    void setProgress(int progress, int max);

    void setLoading(boolean loading);

    void setSecurityLevel(int level);

    void onTitleChanged(String title);

    void onUrlChanged(String url);

    void onNavigationCommitted(int index, String url, String referrer, String origin, String title,
            boolean blockPrompts);

    void onDocumentLeft();

    void onScrollPercentChanged(float percent);

    boolean shouldOverrideUrlLoading(String url, String referrer, boolean isMainFrame, boolean fromUserGesture,
            boolean handleExternalResources, boolean isOverride);

    boolean showAlert(ExternalRequest request, String domain, String address);

    boolean showConfirm(ExternalRequest request, String domain, String address);

    boolean showPrompt(ExternalRequest request, String domain, String address, String certificate);

    void showDialog(DialogProvider dialog);

    void showController(ControllerSettings settings);

    void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback);

    /**
     * Shows the context menu for a long-pressed spot; false when none is shown, and the page then
     * selects the text there instead. No page menu is offered.
     */
    default boolean showContextMenu(ContextMenuInfo info) {
        return false;
    }
}
