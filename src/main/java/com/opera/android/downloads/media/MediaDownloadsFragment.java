/*
 * Shows a panel listing media items found on a page, lets the user download them, and closes on
 * outside taps, back, or a sideways swipe. populate stores the tab settings as arguments, fills
 * the adapter and posts the show operation; the lifecycle methods later read those arguments. A
 * download goes through resolveAndDownload, which has the subclass create the item, adds it to the
 * download manager and runs a ResolveNameTask. That task fixes the file name and, unless the item
 * is hidden, calls startOrConfirm, which either starts the item or asks through a dialog whose
 * listeners turn the button pressed into a DownloadChoice. The dimmer, the data observer and the
 * gesture subscriber are set up in onCreateView and released in onDestroyView.
 */
package com.opera.android.downloads.media;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.opera.android.Dimmer;

import com.opera.android.R;
import java.util.Collections;
import java.util.List;

import unnamed.BaseFragment;
import unnamed.BaseViewFragment;
import unnamed.ClickThrottle;
import unnamed.ConfirmDialog;
import unnamed.Consumer;
import unnamed.DialogResult;
import unnamed.DimmerListener;
import unnamed.Download;
import unnamed.DownloadAction;
import unnamed.DownloadChoice;
import unnamed.DownloadDialogEvent;
import unnamed.DownloadEventObserver;
import unnamed.DownloadFileNames;
import unnamed.DownloadManager;
import unnamed.DragGestureListener;
import unnamed.DuplicateChecker;
import unnamed.FilePath;
import unnamed.Interpolators2;
import unnamed.LayoutDirectionUtils;
import unnamed.MediaEmptyStateController;
import unnamed.EventBus;
import unnamed.GestureHandler;
import unnamed.GestureSubscriber;
import unnamed.MediaDimmerListener;
import unnamed.MediaDownloadStartedEvent;
import unnamed.MediaItem;
import unnamed.MediaItemsAdapter;
import unnamed.PageType;
import unnamed.PrefFiles;
import unnamed.PromptListener;
import unnamed.ServiceLocator;
import unnamed.ShowFragmentOperation;
import unnamed.SwipeCallback;
import unnamed.SwipeGestureListener;
import unnamed.UiUtils;

/**
 * Base UI for downloading media content.
 *
 * Deriving classes implement {@link #createItem(String, MediaItem, boolean, String)}
 * to create the download items.
 */
public abstract class MediaDownloadsFragment extends BaseViewFragment {
    /**
     * Must run before the fragment is shown: the arguments set here are read later by onCreate
     * ("private-tab"), getBrowserType ("browser-type") and resolveAndDownload ("referrer-url").
     */
    protected static void populate(
            MediaDownloadsFragment tab,
            List<MediaItem> items,
            boolean isPrivateTab,
            PageType type,
            String referrerUrl) {
        Bundle args = new Bundle();
        args.putBoolean("private-tab", isPrivateTab);
        // Stored as an ordinal and mapped back with PageType.values(), so reordering the PageType
        // constants changes how saved arguments are read.
        args.putInt("browser-type", type.ordinal());
        args.putString("referrer-url", referrerUrl);

        tab.setArguments(args);
        MediaItemsAdapter adapter = tab.adapter;
        // Clears the adapter list and then refills it, so items from an earlier call never linger;
        // the notify call makes an attached RecyclerView redraw.
        adapter.items.clear();
        adapter.items.addAll(items);
        adapter.notifyDataSetChanged();

        int enterAnim;
        int exitAnim;
        // A layout type of 0 picks the plain animations and any other value picks the tablet ones;
        // onCreateView uses the same test to choose the background.
        if (UiUtils.getLayoutType(ServiceLocator.getAppContext()) == 0) {
            enterAnim = R.anim.media_downloads_enter;
            exitAnim = R.anim.media_downloads_exit;
        } else {
            enterAnim = R.anim.media_downloads_enter_tablet;
            exitAnim = R.anim.media_downloads_exit_tablet;
        }

        EventBus.post(
                ShowFragmentOperation.builder(tab)
                        .setAnimations(enterAnim, exitAnim)
                        .build());
    }

    /**
     * Registers a prompt listener.
     * @param listener the prompt listener.
     */
    public static void registerListener(PromptListener listener) {
        ServiceLocator.getPermissionStore().addListener(listener);
    }

    /**
     * @return the browser type of the given fragment.
     */
    public static PageType browserTypeOf(MediaDownloadsFragment fragment) {
        return fragment.getBrowserType();
    }

    /**
     * @return true if high quality format is preferred.
     */
    public static boolean preferHighQuality() {
        // Returns true when the key has never been written.
        return ServiceLocator.getSharedPreferences(PrefFiles.MEDIA_DOWNLOADS).getBoolean("prefer-hq", true);
    }

    /**
     * Releases the current download item, removing it from the download manager
     * unless it has been started.
     */
    public static void releaseDownload(MediaDownloadsFragment fragment) {
        // Only an unstarted download is removed from the manager; a started one stays queued. The
        // field is cleared in both cases.
        if (fragment.download != null && !fragment.download.started) {
            ServiceLocator.getDownloadManager().removeDownload(fragment.download);
        }
        fragment.download = null;
    }

    /**
     * @return the pending id.
     */
    public static long pendingIdOf(MediaDownloadsFragment fragment) {
        return fragment.pendingId;
    }

    /**
     * @return the preferences for media downloads.
     */
    public static SharedPreferences getPreferences() {
        return ServiceLocator.getSharedPreferences(PrefFiles.MEDIA_DOWNLOADS);
    }

    public static void showCountDialog(MediaDownloadsFragment fragment, Context c, int count, Consumer callback) {
        // A null download makes the dialog show the plural count message and report the count as
        // its event id.
        fragment.showDownloadDialog(c, null, count, callback);
    }

    public static long setPendingId(MediaDownloadsFragment mediaDownloadsFragment, long id) {
        // Returns the id it stored so callers can use the assignment as an expression.
        mediaDownloadsFragment.pendingId = id;
        return id;
    }

    public static BaseFragment setLoader(MediaDownloadsFragment mediaDownloadsFragment, BaseFragment frag) {
        mediaDownloadsFragment.loader = frag;
        return frag;
    }

    /**
     * Shows a confirmation dialog that runs the given action when confirmed.
     */
    public static void showConfirmDialog(Context c, Runnable action) {
        // One listener serves both buttons; the action runs only for the positive (retry) button.
        ConfirmActionListener ocl = new ConfirmActionListener(action);
        ConfirmDialog confirm = new ConfirmDialog(c);
        confirm.setTitle(R.string.error_title);
        confirm.setMessageResource(R.string.error_page_failed);
        confirm.setPositiveButton(R.string.retry_button, ocl);
        confirm.setNegativeButton(R.string.cancel_button, ocl);
        confirm.showDialog();
    }

    public static MediaItemsAdapter getAdapter(MediaDownloadsFragment fragment) {
        return fragment.adapter;
    }

    public static Download findItem(MediaDownloadsFragment fragment, MediaItem info, boolean privacy) {
        // Scans the manager's downloads in order and returns the first one with the same privacy
        // and source URL, or null if none matches. info.sourceUrl is the receiver of equals, so it
        // must not be null.
        for (Download item : Collections.unmodifiableList(ServiceLocator.getDownloadManager().downloads)) {
            if (fragment.isPrivate(item) == privacy &&
                    info.sourceUrl.equals(item.getSourceUrl())) {
                return item;
            }
        }
        return null;
    }

    public static Download resolveMedia(MediaDownloadsFragment fragment, Context c, MediaItem info, boolean privacy) {
        // HIDE makes the resolve task only correct the file name, without starting the download or
        // asking the user.
        return fragment.resolveAndDownload(c, info, privacy, DownloadAction.HIDE);
    }

    public static Download resolveMediaWithAction(MediaDownloadsFragment fragment, Context c, MediaItem info, boolean privacy, DownloadAction action) {
        return fragment.resolveAndDownload(c, info, privacy, action);
    }

    /**
     * Checks in this order: DOWNLOAD starts at once, SCHEDULE_FOR_WIFI waits for Wi‑Fi, and any
     * other action starts at once only when the size is known and the item is not a duplicate.
     * Every remaining case asks the user, with a count of 1.
     */
    static void startOrConfirm(MediaDownloadsFragment fragment, Context c, Download download, DownloadAction action) {
        if (action == DownloadAction.DOWNLOAD) {
            fragment.downloadItem(download, false);
        } else if (action == DownloadAction.SCHEDULE_FOR_WIFI) {
            fragment.downloadItem(download, true);
        } else if (download.hasKnownSize() && !DuplicateChecker.isDuplicate(download)) {
            fragment.downloadItem(download, false);
        } else {
            fragment.showDownloadDialog(c, download, 1, new DownloadChoiceConsumer(fragment, download));
        }
    }

    static void startDownload(MediaDownloadsFragment fragment, Download download, boolean pendOnWifi) {
        fragment.downloadItem(download, pendOnWifi);
    }

    public MediaDownloadsFragment() {
        super(R.layout.media_downloads_fragment, R.string.media_downloads_title);
    }

    /**
     * The dialog message depends on the input: a null download gives the plural count text, a
     * known size gives the formatted size, and anything else gives the unknown-size text. Example:
     * download null and count 3 gives the plural message for 3 and an event id of 3.
     */
    private void showDownloadDialog(final Context c, final Download download, int count, final Consumer<DownloadChoice> callback) {
        ConfirmDialog dlg = new ConfirmDialog(c);
        Resources r = c.getResources();
        dlg.setTitle(r.getString(R.string.download_dialog_title));

        // A single-item dialog reports 1 as its id; only the count dialog replaces it.
        long id = 1;
        if (download == null) {
            dlg.setMessage(c.getResources().getQuantityString(R.plurals.media_downloads_count, count, count));
            id = (long) count;
        } else if (download.hasKnownSize()) {
            String size = android.text.format.Formatter.formatShortFileSize(c, download.getTotalBytes());
            dlg.setMessage(r.getString(R.string.download_size_format, size));
        } else {
            dlg.setMessage(r.getString(R.string.download_unknown_size));
        }

        final long fid = id;
        // Both buttons share one listener that tells them apart by the button code. The cancel
        // listener covers dismissal without a button, so the callback hears about every way the
        // dialog can close.
        DownloadDialogClickListener listener = new DownloadDialogClickListener(this, dlg, callback, fid);
        dlg.setPositiveButton(R.string.download_button, listener);
        dlg.setNegativeButton(R.string.download_on_wifi_only, listener);
        dlg.setOnCancelListener(new DownloadDialogCancelListener(this, callback, fid));
        dlg.showDialog();
    }

    /**
     * Assign a file name to the download and enqueue its resolution.
     * @param c the current context.
     * @param info the item that will be downloaded.
     * @param isPrivate true if the tab is private (incognito).
     * @param action the action that will be applied to the download.
     * @return the created download item.
     */
    private Download resolveAndDownload(
            final Context c,
            final MediaItem info,
            final boolean isPrivate,
            final DownloadAction action) {
        final String mediaUrl = info.mediaUrl;
        // The first guess uses the page's source URL because the media URL has not been resolved
        // yet; ResolveNameTask guesses again once it has and compares the two names.
        final String suggestedName = DownloadFileNames.guessFileName(
                mediaUrl,
                info.sourceUrl,
                info.mimeType,
                false);
        Bundle arguments = getArguments();
        // Without arguments the referrer is null.
        String referrerUrl = arguments == null ? null : arguments.getString("referrer-url");
        final Download item = createItem(suggestedName, info, isPrivate, referrerUrl);

        DownloadManager data = ServiceLocator.getDownloadManager();
        final boolean hide = action == DownloadAction.HIDE;

        // Corrects the file name and starts or confirms the download once the item is resolved.
        final Runnable resolveTask = new ResolveNameTask(this, mediaUrl, item, suggestedName, hide, c, action);

        // The item is added to the manager before the resolve task can run, so the task and the
        // confirm dialog act on a download the manager already holds.
        data.addDownload(item, true, null);

        // Run the task right away unless the item defers it.
        if (!item.runWhenResolved(resolveTask)) {
            resolveTask.run();
        }
        return item;
    }

    /**
     * With pendOnWifi the item is scheduled for Wi‑Fi rather than resumed. In both cases it is
     * then started, made visible, has its file name registered, and a start event is posted with
     * this fragment's browser type.
     */
    private void downloadItem(Download download, boolean pendOnWifi) {
        if (pendOnWifi) {
            download.scheduleForWifi();
        } else {
            ServiceLocator.getDownloadManager().resumeDownload(download, false);
        }
        download.start();
        download.setVisible(true);
        DownloadFileNames.register(download);
        EventBus.post(new MediaDownloadStartedEvent(getBrowserType()));
    }

    /**
     * Create the item to be downloaded.
     *
     * @param outputPath the suggested file name.
     * @param info information about the download item.
     * @param isPrivateTab true if the tab is private.
     * @param referrerUrl referrer for this frame (if any).
     * @return the created download item.
     */
    public abstract Download createItem(
            String outputPath, MediaItem info, boolean isPrivateTab, String referrerUrl);

    /**
     * @param download the item to test.
     * @return true if the item belongs to a private tab.
     */
    public abstract boolean isPrivate(Download download);

    /**
     * Updates the UI to reflect the state of the currently-downloading
     * items.
     */
    public final void updateEmptyState() {
        // Emptiness comes from the adapter's items, so this must be called again after the list
        // changes.
        final boolean nonEmpty = !adapter.getItems().isEmpty();
        emptyStateController.setNonEmpty(nonEmpty);
    }

    /**
     * Cleared by releaseDownload, which also removes it from the manager while it is still
     * unstarted.
     */
    public Download download;
    /**
     * Registered on the EventBus in onCreateView and unregistered in onDestroyView.
     */
    private final DownloadEventObserver dataObserver = new DownloadEventObserver(this, (byte) 0);
    /**
     * Set through setLoader and dismissed together with this fragment in dismiss().
     */
    private BaseFragment loader;
    private RecyclerView recyclerView;

    private DimmerListener dimmerCallback;
    private Dimmer dimmer;
    private int animDuration;
    /**
     * Filled lazily from the "browser-type" argument by getBrowserType.
     */
    private PageType browserType;
    private long pendingId;

    private final View.OnClickListener clickListener = new DismissClickListener(this);

    private final MediaEmptyStateController emptyStateController = new MediaEmptyStateController(this, (byte) 0);
    /**
     * Its subscriber exists only between onCreateView and onDestroyView.
     */
    final GestureHandler gestureHandler = new GestureHandler(this, (byte) 0);
    private final MediaItemsAdapter adapter = new MediaItemsAdapter(this, (byte) 0);

    @Override
    public final void onDismissRequested(boolean user) {
        // A dismissal the user asks for is ignored while items are selected; a dismissal the user
        // did not ask for always goes through.
        if (!user || !controller.hasSelection()) {
            super.onDismissRequested(user);
        }
    }

    public final boolean onBackPressed() {
        // Back always counts as handled here. It clears the selection if there is one, and
        // otherwise closes the fragment.
        if (controller.hasSelection()) {
            controller.getSelection().clear();
        } else {
            close();
        }
        return true;
    }

    @Override
    public final void dismiss() {
        // The loader is dismissed before this fragment and set to null, so a second dismiss does
        // not touch it again.
        if (loader != null) {
            loader.dismiss();
            loader = null;
        }
        super.dismiss();
    }

    public final void close() {
        dismiss();
    }

    final PageType getBrowserType() {
        // Read once and cached. It stays null while there are no arguments, and a missing key
        // gives ordinal 0, the first PageType.
        if (browserType == null) {
            Bundle args = getArguments();
            if (args != null) {
                int pageType = args.getInt("browser-type", 0);
                browserType = PageType.values()[pageType];
            }
        }
        return browserType;
    }

    private void adjustTopMargin() {
        // Pushes the dialog below the status bar backdrop found in the window's root view, using
        // that view's current height.
        final View dialog = getView().findViewById(R.id.media_downloads_dialog);
        View toolbar = dialog.getRootView().findViewById(R.id.status_bar_backdrop);
        int topMargin = toolbar.getHeight();

        final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) dialog.getLayoutParams();
        // Layout params are reset only when the margin has changed, which avoids a needless layout
        // pass.
        if (params.topMargin != topMargin) {
            params.topMargin = topMargin;
            dialog.setLayoutParams(params);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The backdrop height can change with the configuration, so the margin is worked out
        // again.
        adjustTopMargin();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // getArguments() is used without a null check, so populate must have set arguments before
        // onCreate.
        adapter.privateTab = args.getBoolean("private-tab");

        controller
                .setup(getContext(), emptyStateController)
                .addAction(R.string.media_downloads_action_select)
                .addAction(R.string.media_downloads_action_download_all)
                .setIcon(0)
                .setEmptyText(R.string.media_downloads_empty);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class inflates the layout and provides contentContainer, which the list is
        // added to below.
        final View content = super.onCreateView(inflater, container, savedInstanceState);

        dimmerCallback = new MediaDimmerListener(this);

        animDuration = getResources().getInteger(R.integer.media_downloads_anim_duration);

        final View background = content.findViewById(R.id.media_downloads_background);
        if (UiUtils.getLayoutType(ServiceLocator.getAppContext()) == 0) {
            background.setBackgroundResource(R.drawable.media_downloads_background);
        } else {
            background.setBackgroundResource(R.drawable.media_downloads_background_tablet);
        }
        // Fades the background in from fully transparent; onDestroyView fades it back out over the
        // same duration.
        background.setAlpha(0f);
        background
                .animate()
                .alpha(1f)
                .setDuration(animDuration)
                .start();

        // The dimmer is looked up from the container's root view, so container must be non-null
        // here. The same callback object is later passed to releaseDim.
        dimmer = (Dimmer) container.getRootView().findViewById(R.id.dimmer);

        dimmer.requestDim(dimmerCallback, 38, animDuration);

        // DismissClickListener ignores clicks whose view id is the dialog, so taps inside the
        // panel keep it open while taps on the background or outer content dismiss it. Only those
        // two dismissing targets go through ClickThrottle.
        content.findViewById(R.id.media_downloads_dialog).setOnClickListener(clickListener);
        background.setOnClickListener(ClickThrottle.wrap(clickListener));
        content.setOnClickListener(ClickThrottle.wrap(clickListener));

        recyclerView = new RecyclerView(contentContainer.getContext());
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(contentContainer.getContext()));
        recyclerView.setAdapter(adapter);

        contentContainer.addView(recyclerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The layout's root view must be a GestureContainer; any other type fails this cast.
        GestureContainer gestureContainer = (GestureContainer) content;
        SwipeCallback gestures = new SwipeToDismissCallback(this, gestureContainer);
        gestureContainer.setGestureListener(new SwipeGestureListener(gestures));
        updateEmptyState();
        GestureHandler handler = this.gestureHandler;
        // onDestroyView unregisters this subscriber only if it is non-null.
        handler.subscriber = new GestureSubscriber(null, handler);
        EventBus.register(dataObserver);
        return content;
    }

    @Override
    public void onDestroy() {
        if (recyclerView != null) {
            // Detaching the adapter lets the RecyclerView drop its reference to it.
            recyclerView.setAdapter(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Releases the dim requested in onCreateView with the same callback.
        dimmer.releaseDim(dimmerCallback);
        dimmerCallback = null;

        getView().findViewById(R.id.media_downloads_background)
                .animate()
                .alpha(0f)
                .setDuration(animDuration)
                .start();

        GestureHandler handler = this.gestureHandler;
        if (handler.subscriber != null) {
            EventBus.unregister(handler.subscriber);
            handler.subscriber = null;
        }
        EventBus.unregister(dataObserver);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        adjustTopMargin();
    }

    public static final class DismissClickListener
            implements
                android.view.View.OnClickListener {
        final MediaDownloadsFragment fragment;

        DismissClickListener(MediaDownloadsFragment fragment) {
            super();
            this.fragment = fragment;
        }

        @Override
        public final void onClick(View v) {
            // Every view except the dialog dismisses the fragment.
            switch (v.getId()) {
                default :
                    fragment.dismiss();
                    break;

                case R.id.media_downloads_dialog :
                    break;
            }
        }
    }

    /**
     * Drives the swipe-to-dismiss motion. direction is 1 in left-to-right layouts and -1 in
     * right-to-left ones, so the panel only moves and dismisses leftward in LTR and rightward in
     * RTL.
     */
    static final class SwipeToDismissCallback implements SwipeCallback {
        final MediaDownloadsFragment fragment;
        final GestureContainer container;
        private boolean reversed;
        private int direction;

        SwipeToDismissCallback(MediaDownloadsFragment fragment,
                GestureContainer gestureContainer) {
            super();
            this.fragment = fragment;
            container = gestureContainer;

            reversed = LayoutDirectionUtils.isRtl(container);
            int i = 1;
            if (reversed) {
                i = -1;
            }
            direction = i;
        }

        /**
         * In LTR a translation counts as past the threshold when it is below the negative
         * threshold; in RTL when it is above the positive one.
         */
        private boolean isPastThreshold(int translation) {
            boolean pastThreshold;
            if (!reversed) {
                if (translation < getThreshold()) {
                    pastThreshold = true;
                } else {
                    pastThreshold = false;
                }
            } else {
                if (translation > getThreshold()) {
                    pastThreshold = true;
                } else {
                    pastThreshold = false;
                }
            }
            return pastThreshold;
        }

        private int getThreshold() {
            // Uses integer division. With a width of 800 the threshold is -200 in LTR and 200 in
            // RTL, so a translation of -250 in LTR is past it.
            return this.fragment.getView().getWidth() / (-4 * direction);
        }

        @Override
        public final void onSwipeCancel() {
            this.fragment.getView().animate().cancel();
            this.fragment.getView().setTranslationX(0.0f);
        }

        @Override
        public final void onScroll(int offset) {
            // Clamps the movement to the dismiss side. In LTR an offset of -120 moves the view to
            // -120 and +50 leaves it at 0; in RTL an offset of 80 gives 80.
            this.fragment.getView().setTranslationX((float) (Math
                    .min(direction * offset, 0) * direction));
        }

        @Override
        public final boolean canSwipe(float velocity) {
            // Allowed only when the velocity has the same sign as direction; zero velocity is
            // never allowed.
            boolean allowed = false;
            if (velocity * (float) direction > 0.0F)
                allowed = true;
            return allowed;
        }

        @Override
        public final void onSwipeEnd() {
            // The translation is truncated to whole pixels. Past the threshold the fragment
            // dismisses at once; otherwise the panel slides back over 150 ms.
            int translation = (int) this.fragment.getView().getTranslationX();
            if (this.isPastThreshold(translation))
                this.fragment.dismiss();
            else
                this.fragment.getView().animate().translationX(0.0F)
                        .setDuration(150L).start();
        }

        @Override
        public final void onSwipeRelease(float velocity) {
            // Projects where the view would be 150 ms later: velocity in px/s times 0.15 plus the
            // current translation. Example in LTR with a width of 800: translation -100 and
            // velocity -1000 give -250, which passes -200, so the panel slides out.
            int projected = (int) (150.0F * velocity / 1000F)
                    + (int) this.fragment.getView().getTranslationX();
            // A fling whose sign matches direction always snaps back, however far the view was
            // dragged.
            if (velocity * (float) direction > 0.0F || !this.isPastThreshold(projected)) {
                this.fragment
                        .getView()
                        .animate()
                        .translationX(0.0F)
                        .setDuration(150L)
                        .setInterpolator(Interpolators2.DEFAULT)
                        .start();
            } else {
                // The gesture listener is removed first, so no further drag can move the view
                // during the exit animation.
                this.container.setGestureListener(null);
                // Slides the panel a full width off screen in the dismiss direction, then
                // DismissAction closes the fragment.
                this.fragment
                        .getView()
                        .animate()
                        .translationX(
                                -this.fragment.getView().getWidth()
                                        * (float) direction)
                        .setDuration(150L)
                        .setInterpolator(Interpolators2.DEFAULT)
                        .withEndAction(new DismissAction(this))
                        .start();
            }
        }

        static final class DismissAction
                implements
                    Runnable {
            final SwipeToDismissCallback owner;

            DismissAction(SwipeToDismissCallback swipeCallback) {
                super();
                owner = swipeCallback;
            }

            @Override
            public final void run() {
                this.owner.fragment.dismiss();
            }
        }
    }

    static final class ConfirmActionListener
            implements
                DialogInterface.OnClickListener {
        final Runnable action;

        ConfirmActionListener(Runnable runnable) {
            super();
            action = runnable;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // The dialog is dismissed for either button; -1 is DialogInterface.BUTTON_POSITIVE,
            // the only button that runs the action.
            dialogInterface.dismiss();
            if (which == -1)
                action.run();
        }
    }

    static final class ResolveNameTask
            implements
                Runnable {
        final MediaDownloadsFragment outer;
        final String mediaUrl;
        final Download item;
        final String resolvedName;
        final boolean isHidden;
        final Context context;
        final DownloadAction actionType;

        ResolveNameTask(MediaDownloadsFragment fragment,
                String url, Download download, String fileName, boolean hidden, Context ctx,
                DownloadAction action) {
            super();
            outer = fragment;
            mediaUrl = url;
            item = download;
            resolvedName = fileName;
            isHidden = hidden;
            context = ctx;
            actionType = action;
        }

        @Override
        public final void run() {
            // Guesses the name again from the resolved URL and the item's MIME type. resolvedName
            // holds the name guessed before resolution.
            String name = DownloadFileNames.guessFileName(mediaUrl, item.getResolvedUrl(),
                    item.getMimeType(), false);

            if (!name.equals(resolvedName)) {
                // A changed name is resolved inside the same parent directory, so only the file
                // name part of the path changes.
                FilePath confirmedPath = DownloadFileNames.resolve(item.file.getParent(), name);
                item.setFile(confirmedPath);
            }

            // Hidden items stop here, renamed but neither started nor offered in a dialog.
            if (!isHidden)
                MediaDownloadsFragment.startOrConfirm(outer, context, item, actionType);
        }
    }

    static final class DownloadChoiceConsumer
            implements
                Consumer {
        final MediaDownloadsFragment owner;
        final Download item;

        DownloadChoiceConsumer(MediaDownloadsFragment fragment,
                Download download) {
            super();
            owner = fragment;
            item = download;
        }

        @Override
        public final void accept(Object value) {
            DownloadChoice choice = (DownloadChoice) value;
            // CANCEL removes the item from the manager; DOWNLOAD starts it at once and SCHEDULE
            // waits for Wi‑Fi.
            switch (choice) {
                case CANCEL :
                    ServiceLocator.getDownloadManager().removeDownload(item);
                    break;
                case DOWNLOAD :
                    MediaDownloadsFragment.startDownload(owner, item, false);
                    break;
                case SCHEDULE :
                    MediaDownloadsFragment.startDownload(owner, item, true);
                    break;
            }
        }
    }

    static final class DownloadDialogClickListener
            implements
                DialogInterface.OnClickListener {
        final MediaDownloadsFragment outer;
        final ConfirmDialog dialog;
        final Consumer callback;
        final long id;

        DownloadDialogClickListener(MediaDownloadsFragment fragment,
                ConfirmDialog confirmDialog, Consumer consumer, long downloadId) {
            super();
            outer = fragment;
            dialog = confirmDialog;
            callback = consumer;
            id = downloadId;
        }

        @Override
        public final void onClick(DialogInterface dialogInterface, int which) {
            // Button codes follow DialogInterface: -2 is the negative "Wi‑Fi only" button and maps
            // to SCHEDULE, while -1 is the positive button and maps to DOWNLOAD. Any other code
            // only closes the dialog.
            dialog.dismiss();
            switch (which) {
                case -2 :
                    // The callback runs before the event is posted, so the download has already
                    // been acted on when listeners see the event.
                    callback.accept(DownloadChoice.SCHEDULE);
                    EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.SCHEDULED,
                            id));
                    break;
                case -1 :
                    callback.accept(DownloadChoice.DOWNLOAD);
                    EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.DOWNLOADED,
                            id));
                    break;
            }
        }
    }

    static final class DownloadDialogCancelListener
            implements
                DialogInterface.OnCancelListener {
        final MediaDownloadsFragment outer;
        final Consumer callback;
        final long id;

        DownloadDialogCancelListener(MediaDownloadsFragment fragment,
                Consumer consumer, long downloadId) {
            super();
            outer = fragment;
            callback = consumer;
            id = downloadId;
        }

        @Override
        public final void onCancel(DialogInterface dialogInterface) {
            // Reached when the dialog closes without a button press; for a single item the
            // callback removes the download from the manager.
            callback.accept(DownloadChoice.CANCEL);
            EventBus.post(new DownloadDialogEvent(outer.getBrowserType(), DialogResult.CANCELLED, id));
        }
    }

    /**
     * Lets a drag gesture take over touches from its children: every intercepted event goes to the
     * detector, and the stream is taken once the listener reports a drag in progress.
     */
    public static class GestureContainer extends FrameLayout {
        private GestureDetector detector;
        private DragGestureListener listener;

        public GestureContainer(Context context) {
            super(context);
        }

        public GestureContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public GestureContainer(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        public final void setGestureListener(DragGestureListener listener) {
            this.listener = listener;
            // A new detector is built for each non-null listener; null turns gesture handling off
            // completely.
            detector = listener == null ? null : new GestureDetector(getContext(), listener);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motion) {
            if (detector != null) {
                detector.onTouchEvent(motion);
                return listener != null ? listener.isDragging() : false;
            } else {
                return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent motion) {
            boolean handled;
            // While dragging, events go to the detector; if it does not consume an ACTION_UP
            // (masked action 1), the listener's onUp decides. Outside a drag the normal
            // FrameLayout handling applies.
            if (this.detector != null && this.listener.isDragging()) {
                boolean result = this.detector.onTouchEvent(motion);
                if (result) {
                    handled = true;
                } else {
                    if (motion.getActionMasked() == 1) {
                        handled = this.listener.onUp();
                    } else {
                        handled = false;
                    }
                }
            } else {
                handled = super.onTouchEvent(motion);
            }
            return handled;
        }
    }
}
