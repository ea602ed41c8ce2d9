package unnamed;

import android.Manifest;

/**
 * The browser activity's handlers of the event bus: navigation, fragments, downloads and the
 * rest that the activity acts on.
 */
final class MainEventHandler {
    private final BrowserActivity activity;

    MainEventHandler(BrowserActivity activity, byte unused) {
        this.activity = activity;
    }

    @Subscribe
    public final void onShowFragment(ShowFragmentOperation operation) {
        BrowserActivity.showFragment(activity, operation);
    }

    /**
     * Opens the URL in the active tab, or a new one when there is none; a request without a URL
     * moves target steps in the active tab's history.
     */
    @Subscribe
    public final void onNavigationRequest(NavigationRequest request) {
        Tab tab = activity.tabManager.getActiveTab();
        boolean loaded;
        if (request.url != null) {
            if (tab == null) {
                BrowserActivity.openDefaultTab(activity, request.url, request.source, null);
            } else {
                tab.load(request.url, null, request.source);
            }
            loaded = true;
        } else if (tab != null && request.target != 0 && tab.canGo(request.target)) {
            tab.go(request.target);
            loaded = true;
        } else {
            loaded = false;
        }
        if (request.callback != null) {
            request.callback.accept(loaded);
        }
    }

    @Subscribe
    public final void onDelayedClose(final DelayedCloseEvent event) {
        ThreadChecker.postDelayed(new Runnable() {
            @Override
            public void run() {
                BrowserActivity.confirmExit(activity);
            }
        }, event.delayMillis);
    }

    @Subscribe
    public final void onIntentAction(IntentAction action) {
        action.execute();
    }

    @Subscribe
    public final void onQuit(QuitEvent event) {
        BrowserActivity.confirmExit(activity);
    }

    @Subscribe
    public final void onDownloadFinished(DownloadFinishedEvent event) {
        if (event.download != null && event.state == DownloadStatus.COMPLETED) {
            BrowserActivity.showDownloadCompletedInfoBar(activity, event.download);
        }
    }

    /** A download asks first: its confirmation sheet shows over the active tab. */
    @Subscribe
    public final void onDownloadRequest(DownloadRequestEvent event) {
        activity.uiManager.requestQueue.enqueueSheet(new SheetFragmentFactory(new SheetInitializer(activity.uiManager,
                activity.windowHolder, event.download, new DownloadFlags())), activity.tabManager.getActiveTab());
    }

    @Subscribe
    public final void onShowDownloads(ShowDownloadsEvent event) {
        DownloadsFragment.show(-1);
    }

    /** Shows the downloads at the event's place in the list, and opens the file of the download there. */
    @Subscribe
    public final void onOpenDownload(OpenDownloadEvent event) {
        DownloadsFragment.show(event.position);
        DownloadManager manager = ServiceLocator.getDownloadManager();
        if (event.position >= 0 && event.position < manager.downloads.size()) {
            manager.open(manager.downloads.get(event.position), activity, false);
        }
    }

    /** The bottom bar's Back is the system's Back. */
    @Subscribe
    public final void onNavigation(NavigationOperation operation) {
        if (operation.action == NavigationAction.BACK) {
            activity.onBackPressed();
        }
    }

    @Subscribe
    public final void onTabChanged(TabChangedEvent event) {
        activity.onTabUpdated(event.tab);
    }

    @Subscribe
    public final void onTabEvent(TabEvent event) {
        if (event.active && event.tab != null) {
            BrowserActivity.updateOmniBarUrl(activity, event.tab);
            BrowserActivity.updateProgressBarForTab(activity, event.tab);
        }
    }

    /** The progress bar follows the load of the active tab. */
    @Subscribe
    public final void onLoadProgress(ViewportTask event) {
        if (event.tab == activity.tabManager.getActiveTab()) {
            BrowserActivity.updateLoadProgress(activity, event.current, event.expected, true);
        }
    }

    @Subscribe
    public final void onPreferenceChanged(PreferenceChangedEvent event) {
        BrowserActivity.onSettingsChanged(activity);
    }

    @Subscribe
    public final void onArticleOperation(ArticleOperation operation) {
        BrowserActivity.showArticleOperation(activity, operation);
    }

    @Subscribe
    public final void onStoragePermissionRequest(final StoragePermissionRequest request) {
        ServiceLocator.getPermissionStore().requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                new PermissionCallback() {
                    @Override
                    public void onPermissionResult(boolean granted) {
                        if (granted) {
                            request.callback.run();
                        }
                    }
                }, 0);
    }
}
