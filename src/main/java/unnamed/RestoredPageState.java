/*
 * Acts as the tab controller listener while a page is prepared off screen, only recording
 * callbacks in package fields for later reading. The first URL seen is kept apart from the latest
 * one. The last progress pair, the loading flag and the most recent navigation commit are kept in
 * full. Alerts, confirms and prompts are cancelled at once and reported as handled; other dialogs,
 * file choosers and controllers are ignored, and URL loading is never overridden.
 */
package unnamed;

/**
 * Listens to a page being restored in the background and records what it reports: the first and
 * last address, the progress, whether it loads in the foreground, and its navigation commit.
 * When the restored page is taken, the tab replays them. Dialogs of a page not yet shown are
 * refused.
 */
final class RestoredPageState implements TabControllerListener {
    final BrowserTabController tab;
    String requestedUrl;
    String firstAddress;
    String lastAddress;
    int progressValue;
    int progressMax;
    boolean foreground;
    boolean hasCommit;
    int commitIndex;
    String commitUrl;
    String commitOrigin;
    String commitTitle;
    boolean commitBlockPrompts;

    private RestoredPageState(BrowserTabController tab) {
        this.tab = tab;
    }

    /**
     * The byte argument is ignored.
     */
    RestoredPageState(BrowserTabController tab, byte unused) {
        this(tab);
    }

    @Override
    public Tab asTab() {
        return tab;
    }

    @Override
    public void setProgress(int progress, int max) {
        progressValue = progress;
        progressMax = max;
    }

    @Override
    public void setLoading(boolean loading) {
        // The loading flag is stored in foreground, so a later setLoading call overwrites the
        // earlier value.
        foreground = loading;
    }

    @Override
    public void setSecurityLevel(int level) {
    }

    @Override
    public void onTitleChanged(String title) {
        // A title change and a commit both write commitTitle, so whichever arrives last wins.
        commitTitle = title;
    }

    @Override
    public void onUrlChanged(String url) {
        // Only the first non-null URL is kept as firstAddress; for example, a, then b, then c
        // leaves firstAddress a and lastAddress c.
        if (firstAddress == null) {
            firstAddress = url;
        }
        lastAddress = url;
    }

    @Override
    public void onNavigationCommitted(int index, String url, String referrer, String origin, String title,
            boolean blockPrompts) {
        // hasCommit tells readers that the commit fields hold a real commit; the referrer is not
        // kept.
        hasCommit = true;
        commitIndex = index;
        commitUrl = url;
        commitOrigin = origin;
        commitTitle = title;
        commitBlockPrompts = blockPrompts;
    }

    @Override
    public void onDocumentLeft() {
    }

    @Override
    public void onScrollPercentChanged(float percent) {
    }

    @Override
    public boolean shouldOverrideUrlLoading(String url, String referrer, boolean isMainFrame,
            boolean fromUserGesture, boolean handleExternalResources, boolean isOverride) {
        return false;
    }

    @Override
    public boolean showAlert(ExternalRequest request, String domain, String address) {
        // Cancelling answers the page's dialog, and returning true tells the caller it was
        // handled, so no dialog is shown.
        request.onCancel();
        return true;
    }

    @Override
    public boolean showConfirm(ExternalRequest request, String domain, String address) {
        request.onCancel();
        return true;
    }

    @Override
    public boolean showPrompt(ExternalRequest request, String domain, String address, String certificate) {
        request.onCancel();
        return true;
    }

    @Override
    public void showDialog(DialogProvider dialog) {
    }

    @Override
    public void showController(ControllerSettings settings) {
    }

    @Override
    public void requestFile(FileRequestType type, boolean multiple, FileChooserCallback callback) {
    }
}
