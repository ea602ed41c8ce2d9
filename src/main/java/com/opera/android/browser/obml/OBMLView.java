/*
 * Java side of a natively rendered page for one browser tab: it keeps the page's session history,
 * starts and stops document loads through native calls, and turns callbacks from the native
 * document into history updates, progress, dialogs and downloads for the tab's delegate. A load
 * records its request in the pending fields and its new native document in pendingDocument; when
 * the document reports its URL the handle is committed into history and becomes documentHandle,
 * which most native calls take. Scroll and zoom are pixel fields, zoom being the width the
 * document is scaled to; setScroll and updateVisibleArea send them to native, and scheduleRender
 * with onFrameRendered paces drawing. Static fields such as the active view, the main-looper
 * handler and the covered flag are shared by every instance, and init must run before any view
 * posts to the handler.
 */
package com.opera.android.browser.obml;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.SystemClock;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import com.opera.android.R;
import com.opera.android.custom_views.PullSpinner;
import com.opera.android.downloads.media.MediaDownloadsFragment;
import com.opera.android.favorites.FavoriteManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import unnamed.AppConfig;
import unnamed.AppServices;
import unnamed.AuthDialog;
import unnamed.BrowserPage;
import unnamed.BrowsingMode;
import unnamed.Callback;
import unnamed.ClassNameRef;
import unnamed.ClipboardUtils;
import unnamed.CommentListener;
import unnamed.ConfirmDialogRequest;
import unnamed.ContentItem;
import unnamed.ControllerHost;
import unnamed.ControllerListener;
import unnamed.ControllerSettings;
import unnamed.DataSavingsStats;
import unnamed.DefaultSearchEngineDialog;
import unnamed.DownloadFileNames;
import unnamed.ObmlDownload;
import unnamed.EngineType;
import unnamed.EnumValueEntry;
import unnamed.ErrorReporter;
import unnamed.EventBus;
import unnamed.ExternalSchemeHandler;
import unnamed.FeatureConfig;
import unnamed.FileRequestType;
import unnamed.FileUtils;
import unnamed.HideReason;
import unnamed.HistoryEntry;
import unnamed.HistoryList;
import unnamed.HistoryRestoredEvent;
import unnamed.HistoryState;
import unnamed.ItemHistory;
import unnamed.ItemHistoryList;
import unnamed.LoadPhase;
import unnamed.MathUtils;
import unnamed.MediaDownloadItem;
import unnamed.MediaDownloadStarter;
import unnamed.MessageDialog;
import unnamed.MultiChoiceDialog;
import unnamed.NativeHandleHolder;
import unnamed.NavigationEvent;
import unnamed.NavigationSource;
import unnamed.NonFatalError;
import unnamed.OBMLGestureHandler;
import unnamed.OBMLViewHost;
import unnamed.ObmlDataReleaser;
import unnamed.ObmlMessageHandler;
import unnamed.ObmlPageManager;
import unnamed.ObmlScrollController;
import unnamed.ObmlScrollListener;
import unnamed.ObmlSelectionDelegate;
import unnamed.PageController;
import unnamed.PageLoadCallback;
import unnamed.PageLoadObserver;
import unnamed.PageManager;
import unnamed.PageType;
import unnamed.PasswordManager;
import unnamed.PasswordSaveResult;
import unnamed.Permissions;
import unnamed.PooledBitmap;
import unnamed.PreloadStatus;
import unnamed.ProductInfo;
import unnamed.RetainInClass;
import unnamed.SavePasswordDialog;
import unnamed.RenderMode;
import unnamed.ScrollControl;
import unnamed.ScrollEvent;
import unnamed.ScrollState;
import unnamed.SecurityState;
import unnamed.SearchEngineManager;
import unnamed.SelectionDelegate;
import unnamed.SelectionPresenter;
import unnamed.SelectionSettings;
import unnamed.ServiceLocator;
import unnamed.SimpleContentItem;
import unnamed.SizedTimestamp;
import unnamed.StateChange;
import unnamed.StringUtils;
import unnamed.Tab;
import unnamed.TabActionEvent;
import unnamed.TabControllerListener;
import unnamed.TabManager;
import unnamed.TabRef;
import unnamed.TextAreaFocusEvent;
import unnamed.TextInputOverlay;
import unnamed.ThreadChecker;
import unnamed.TimedRequest;
import unnamed.ToolbarPosition;
import unnamed.TypeDescriptor;
import unnamed.ViewConstants;
import unnamed.ViewUtils;
import unnamed.gzs;
import unnamed.hci;
import unnamed.hcj;
import unnamed.hjo;
import unnamed.hjp;

public class OBMLView implements BrowserPage {
    /**
     * Set together by forceRender when the host cannot render on its own; ad() then flags that
     * view and schedules a frame, and onFrameRendered completes and clears the callback. A newer
     * forceRender first completes the older callback, so at most one waits.
     */
    private static Callback sPendingRenderCallback;
    private static OBMLView sPendingRenderView;
    /**
     * Scrollbar timing in milliseconds, read in init from the theme with ViewConfiguration
     * defaults: bars stay opaque for the delay, then fade over the duration.
     */
    private static int sScrollDefaultDelay;
    private static int sScrollBarFadeDuration;
    /**
     * Handler on the main looper, created in init. Messages carry a view as their object, so
     * finishing a load can remove that view's message 5 and destroy can drop all of a view's
     * messages.
     */
    public static Handler sHandler;
    /**
     * The one view whose document is marked active, set and cleared in onActiveChanged; static
     * helpers such as U and setCovered act on it.
     */
    private static OBMLView sActiveView;
    /**
     * While true, scheduleRender draws nothing and drops the request; setCovered(false) repaints
     * the active view.
     */
    private static boolean sCovered;
    private static final ObmlSelectionDelegate sSelectionDelegate = new ObmlSelectionDelegate((byte) 0);
    /**
     * Scratch rectangle reused by every paintFrame call to read the pressed thumb's bounds.
     */
    private static final Rect sThumbRect = new Rect();
    private static final Random sRandom = new Random();
    private static final ScrollControl sScrollController = new ObmlScrollController((byte) 0);
    /**
     * Scratch array shared by all views for native results and screen locations; getScreenLocation
     * returns it, so callers must read it before the next call that writes it.
     */
    public static int[] sTmpInts = new int[4];
    /**
     * Created in setDelegate when the delegate has a tab; it gets a delayed save after each
     * successful load and is unregistered in destroy.
     */
    private OBMLSerializer serializer;
    /**
     * Receiver of page events; set in setDelegate and nulled in destroy, after which callbacks
     * that use it would fail.
     */
    TabControllerListener delegate;
    /**
     * The last request started by startLoad, kept so the retry dialog, the URL callback and the
     * finish callback can repeat or complete it.
     */
    int pendingOffset;
    boolean pendingIsNavigation;
    private boolean pendingIsReload;
    String pendingUrl;
    String pendingReferrer;
    NativeHandleHolder pendingHandle;
    String pendingPostData;
    int pendingLoadType;
    /**
     * Post-data parameter name and marker stored when the page asks for contacts; startLoad
     * appends the session value once to a post body containing the marker, after the permission is
     * granted, then clears both.
     */
    private String contactsParamKey;
    private String contactsParamMarker;
    /**
     * URL already consumed by an external scheme handler or dialog; when the document then reports
     * that same URL, loading stops instead of committing. Cleared by stopLoading.
     */
    private String handledExternalUrl;
    /**
     * Uptime in ms when a timed load began, 0 when the load is untimed or finished; the first
     * response and content times stay 0 until those events arrive.
     */
    private long loadStartTime;
    private long firstContentTime;
    private long firstResponseTime;
    /**
     * Statistics record for a timed navigation or reload, null for history moves and after the
     * load finishes.
     */
    private TimedRequest loadStats;
    /**
     * Set by ad() on the view waiting for a forced render; the next onFrameRendered completes the
     * stored callback.
     */
    private boolean forceRenderRequested;
    /**
     * Zoom limits reported with the document size; clampZoom keeps zooms within them.
     */
    private int minZoom;
    public int maxZoom;
    /**
     * renderScheduled is true from scheduleRender until onFrameRendered; requests meanwhile only
     * set renderRequested, which yields one more frame.
     */
    private boolean renderScheduled;
    private boolean renderRequested;
    public OBMLViewHost host;
    /**
     * Document height in document units; getScaledY turns it into pixels at a zoom.
     */
    private int documentHeight;
    /**
     * Start state of a zoom animation; animFromZoom of 0 means none is running, which
     * onFrameRendered checks each frame.
     */
    private int animFromX;
    private int animFromY;
    private int animFromZoom;
    /**
     * Height of the auto-hiding bottom bar and whether it shows; both change the scroll range and
     * scrollbar bounds.
     */
    private int hideableBarHeight;
    private boolean hideableBarShown;
    /**
     * Animation start, in AnimationUtils time, and length in ms.
     */
    private long animStartTime;
    private float animDuration;
    /**
     * Passed to native with each visible-area update while a gesture is in progress.
     */
    private boolean interacting;
    /**
     * Set when history is restored; processPendingRestore posts the restore once the view has a
     * host and a non-zero size, and an explicit load clears it.
     */
    private boolean restorePending;
    /**
     * Uptime of the last scroll, from which paintFrame computes scrollbar alpha;
     * scrollbarFadePending keeps a single fade message queued.
     */
    private long lastScrollTime;
    private boolean scrollbarFadePending;
    /**
     * Current progress in ten-thousandths, starting at 300 when a load begins.
     */
    private int progress;
    /**
     * 0 while loading, 1 after the first-data event, 2 after the loaded event; each phase event is
     * posted once per load.
     */
    private int loadStage;
    /** Whether the last load failed, and whether the page came from a preload. */
    private boolean loadFailed;
    private boolean preloaded;
    /**
     * Position and size of the focused text field in document units, with its paint;
     * layoutTextInput places the editor from it.
     */
    public TextBox textBox;
    /**
     * Native handle of the shown document, 0 when none.
     */
    public long documentHandle;
    public int maxTextZoom;
    public boolean gestureFinishPending;
    /**
     * documentWidth is in document units, viewWidth and viewHeight in pixels; scrollX and scrollY
     * are pixel offsets at the current zoom, scrollY starting at -topInset so content begins below
     * the top inset.
     */
    public int documentWidth;
    public int viewWidth;
    public int viewHeight;
    public int scrollX;
    public int scrollY;
    public int zoom;
    /**
     * End state of the running animation, sent to native; targetZoom of 0 means none.
     */
    public int targetX;
    public int targetY;
    public int targetZoom;
    public int bottomInset;
    public int topOffset;
    public PullSpinner pullSpinner;
    /**
     * The text selection shown over this page, or null; a tap on the page ends it.
     */
    public ObmlTextSelectionView activeSelection;
    public final ObmlSelectionDelegate selectionController = sSelectionDelegate;
    /**
     * Native handle of the document being loaded, 0 when nothing loads; committed into history or
     * released when the load ends.
     */
    public final NativeHandleHolder pendingDocument = new NativeHandleHolder();
    private HistoryList history = new HistoryList();
    private ObmlScrollListener scrollListener = new ObmlScrollListener(this);
    private final ObmlPageManager manager;
    public final TextInputOverlay textInput;
    final BrowsingMode mode;
    /**
     * Starts at the toolbar's height; scrollY may go down to minus this value.
     */
    public int topInset;

    public OBMLView(ObmlPageManager manager, TextInputOverlay textInput, BrowsingMode mode) {
        this.manager = manager;
        this.textInput = textInput;
        this.mode = mode;
        this.topInset = this.manager.toolbar.metrics.height;
    }

    public static SelectionDelegate getSelectionDelegate() {
        return sSelectionDelegate;
    }

    public static void discardPreloadedFacebook() {
        nativeDiscardPreloadedFacebook();
    }

    static void noOp() {
    }

    public static void runInMain() {
        callInMain();
    }

    public static OBMLView getActiveView() {
        return sActiveView;
    }

    /**
     * What the fast scroll thumb drives: the active view.
     */
    public static ScrollControl scrollSettings() {
        return sScrollController;
    }

    /**
     * Posts message 1 for the active view through j with no delay; nothing happens when no view is
     * active.
     */
    @RetainInClass
    private static void U() {
        OBMLView activeView = sActiveView;
        if (activeView != null) {
            activeView.j(0);
        }
    }

    /**
     * Coalesces draw requests: while a frame is in flight a request only sets renderRequested, and
     * onFrameRendered then schedules one more frame. With no host or while covered the request is
     * dropped. A fading scrollbar makes paintFrame call back here, which then only sets
     * renderRequested because renderScheduled is already true.
     */
    private void scheduleRender() {
        if (this.host != null && !sCovered) {
            if (this.renderScheduled) {
                this.renderRequested = true;
                return;
            }
            this.renderScheduled = true;
            this.renderRequested = false;
            paintFrame();
            this.host.requestRender();
        }
    }

    @RetainInClass
    private static void W() {
        sHandler.sendEmptyMessage(0);
    }

    /**
     * Stores the position in document coordinates so it can be restored at another zoom or view
     * size; skipped until the document has a size and zoom is positive.
     */
    private void saveScrollPosition() {
        if (hasSize()) {
            HistoryEntry entry = this.history.current();
            int savedZoom = this.zoom;
            int docX = getDocumentX(this.scrollX, this.scrollY, this.zoom);
            // Adds topOffset so the saved row is the first one below the top bar.
            int docY = getDocumentY(this.scrollY + this.topOffset, this.zoom);
            // Zoom, document x and document y packed big-endian into 12 bytes
            if (entry.previewKey == null) {
                entry.previewKey = new byte[12];
            }
            // For example zoom 720 is stored as the bytes 0, 0, 2, 208.
            entry.previewKey[0] = (byte) (savedZoom >> 24);
            entry.previewKey[1] = (byte) (savedZoom >> 16);
            entry.previewKey[2] = (byte) (savedZoom >> 8);
            entry.previewKey[3] = (byte) savedZoom;
            entry.previewKey[4] = (byte) (docX >> 24);
            entry.previewKey[5] = (byte) (docX >> 16);
            entry.previewKey[6] = (byte) (docX >> 8);
            entry.previewKey[7] = (byte) docX;
            entry.previewKey[8] = (byte) (docY >> 24);
            entry.previewKey[9] = (byte) (docY >> 16);
            entry.previewKey[10] = (byte) (docY >> 8);
            entry.previewKey[11] = (byte) docY;
        }
    }

    /**
     * Moves the visible edges linearly in document units rather than the zoom: left and right
     * edges are interpolated and the zoom is derived from their distance. With viewWidth 400,
     * going from zoom 400 to 800 at x 0, fraction 0.5 leaves 0.75 of the document width visible, a
     * zoom of 400 / 0.75, about 533.
     */
    private void stepZoomAnimation() {
        float fromLeft = (float) animFromX / animFromZoom;
        float fromTop = (float) animFromY / animFromZoom;
        float toLeft = (float) targetX / targetZoom;
        float toTop = (float) targetY / targetZoom;
        float fromRight = (float) (animFromX + viewWidth) / animFromZoom;
        float toRight = (float) (targetX + viewWidth) / targetZoom;
        float fraction = (AnimationUtils.currentAnimationTimeMillis() - animStartTime) / animDuration;
        // Because a() starts the clock 15 ms back, a zero duration gives an infinite fraction and
        // ends here at once. Clearing animFromZoom stops onFrameRendered from stepping again.
        if (fraction >= 1.0F) {
            animFromZoom = 0;
            setScroll(targetX, targetY, targetZoom, 0, 0, 0, false, false);
        } else {
            float left = fromLeft + (toLeft - fromLeft) * fraction;
            int newZoom = Math.round(viewWidth / ((toRight - fromRight) * fraction + fromRight - left));
            // Passing the targets and forceRender true keeps native told it is animating and
            // schedules the next frame even if this step did not move.
            setScroll(Math.round(left * newZoom), Math.round(newZoom * (fromTop + (toTop - fromTop) * fraction)), newZoom,
                    targetX, targetY, targetZoom, false, true);
        }
    }

    private void paintFrame() {
        long uptimeMillis = SystemClock.uptimeMillis();
        long lastScrollTime = this.lastScrollTime;
        int fadeDelay = sScrollDefaultDelay;
        int fadeDuration = sScrollBarFadeDuration;
        long elapsed = uptimeMillis - lastScrollTime;
        // Scrollbars stay opaque for the delay, then fade out
        int scrollbarAlpha;
        // Example: delay 300, duration 250 and 425 ms since the last scroll give an alpha of (550
        // - 425) * 255 / 250 = 127. Only the fading range schedules further frames.
        if (elapsed < fadeDelay) {
            scrollbarAlpha = 255;
        } else if (elapsed >= fadeDelay + fadeDuration) {
            scrollbarAlpha = 0;
        } else {
            scheduleRender();
            scrollbarAlpha = (int) (fadeDelay + fadeDuration - elapsed) * 255 / fadeDuration;
        }
        ScrollState scrollState = getGestureHandler().flingTracker;
        int pressedThumb = scrollState.pressedThumb;
        int thumbLeft = -1;
        int thumbTop = -1;
        // A pressedThumb of -1 means no thumb is pressed, and the thumb position then goes to
        // native as -1, -1.
        if (pressedThumb != -1) {
            scrollState.getThumbBounds(sThumbRect);
            thumbLeft = sThumbRect.left;
            thumbTop = sThumbRect.top;
        }
        nativePaintFrame(this.documentHandle, this.scrollX, this.scrollY, this.viewWidth, this.viewHeight,
                this.documentWidth, this.documentHeight, this.zoom, this.topOffset, this.topInset, this.bottomInset,
                scrollbarAlpha, pressedThumb, thumbLeft, thumbTop, scrollState.getThumbState());
    }

    @RetainInClass
    private hjo a(boolean hasLink, boolean hasImage, boolean hasText, boolean isEditable, String linkUrl,
            String linkText, String imageUrl, String title, int x, int y) {
        return new hjo(this, hasLink, hasImage, hasText, isEditable, linkUrl, linkText, imageUrl, title, x, y);
    }

    @RetainInClass
    private void a(int documentWidth, int documentHeight, int minZoom, int maxZoom, int maxTextZoom) {
        this.documentWidth = documentWidth;
        this.documentHeight = documentHeight;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
        this.maxTextZoom = maxTextZoom;
    }

    @RetainInClass
    private void a(int fieldId, int fieldType, int areaX, int areaY, int areaWidth, int areaHeight) {
        if (fieldType > 0) {
            nativeGetSmallestEnclosingTextAreaColumn(this.documentHandle, areaX, areaY, areaWidth, areaHeight,
                    sTmpInts);
            int columnLeft = sTmpInts[0];
            int columnRight = sTmpInts[1];
            int newZoom = this.maxTextZoom;
            int width = this.viewWidth;
            int height = this.viewHeight - this.topOffset;
            if (columnRight > columnLeft) {
                newZoom = Math.min(this.documentWidth * width / (columnRight - columnLeft), newZoom);
            }
            int clamped = clampZoom(areaHeight > 0 ? Math.min(this.documentWidth * height / areaHeight, newZoom)
                    : newZoom);
            int left = getScaledX(columnLeft, areaY, clamped);
            int right = getScaledX(columnRight, areaY, clamped);
            // A column wider than the view is centred on the area but kept within the column; a
            // narrower one is centred itself.
            int x = right - left > width
                    ? Math.max(Math.min(right - width,
                            (getScaledX(areaX, areaY, clamped) + getScaledX(areaX + areaWidth, areaY, clamped) - width)
                                    / 2),
                            left)
                    : (left + right - width) / 2;
            int top = getScaledY(areaY, clamped);
            // Centres the area vertically but never scrolls past its top, so a tall area shows its
            // first line.
            a(clamped, x, Math.min((getScaledY(areaY + areaHeight, clamped) + top - height) / 2, top), true);
        }
        EventBus.post(new TextAreaFocusEvent(fieldId, fieldType));
    }

    @RetainInClass
    private void a(int dialogType, String source, String message, String title, String defaultValue,
            String confirmUrl, String cancelUrl) {
        // Each answer navigates through the URLs given here, with load type 106.
        OBMLView$6 request = new OBMLView$6(this, confirmUrl, cancelUrl);
        // Without a title, the host of the loading URL, or of the current page when nothing loads,
        // is shown.
        if (TextUtils.isEmpty(title)) {
            title = StringUtils.getDisplayHost(this.pendingDocument.handle != 0L ? this.pendingUrl
                    : this.history.current().url);
        }
        // Two type codes pick an alert and a confirm; any other code shows a prompt with the
        // default value.
        if (dialogType == 68) {
            this.delegate.showAlert(request, title, message);
        } else if (dialogType == 78) {
            this.delegate.showConfirm(request, title, message);
        } else {
            this.delegate.showPrompt(request, title, message, defaultValue);
        }
    }

    /**
     * Starts loading the history entry at offset from the current one; restorePending is cleared
     * because this load replaces the deferred restore.
     */
    private void loadHistoryEntry(int offset, boolean reload) {
        this.restorePending = false;
        HistoryEntry entry = this.history.entryAt(offset);
        String url;
        // Reloading a compression-blocked error entry loads its formUrl instead of the error URL.
        if (reload && isCompressionBlockedError(entry.url)) {
            url = entry.formUrl;
        } else {
            url = entry.url;
        }
        ObmlPageManager.logUrl(url);
        startLoad(offset, false, reload, false, url, null, entry, null, null, 114);
    }

    public static void release(long handle) {
        nativeRelease(handle);
    }

    @RetainInClass
    private void a(long handle, String url, String title, boolean reload) {
        // On reload the pending referrer and load type are reused and the request goes out again
        // as a reload at offset 1; otherwise the handle is committed with the pending navigation
        // data.
        if (reload) {
            a(1, false, true, false, url, this.pendingReferrer, 0L, null, this.pendingLoadType);
        } else {
            commitDocument(this.pendingIsNavigation, handle, url, this.pendingUrl, title, this.pendingLoadType, 0);
        }
    }

    /**
     * Must run once before any view posts to sHandler or paints: it builds the handler, reads the
     * text highlight colour, scrollbar timings and dimensions, and hands them to native.
     */
    public static void init(Context context) {
        sHandler = new Handler(context.getMainLooper(), new ObmlMessageHandler((byte) 0));
        OBMLSerializer.postCachedIds(ServiceLocator.getActivityTracker());
        TypedArray array = new ContextThemeWrapper(context, android.R.style.TextAppearance).getTheme()
                .obtainStyledAttributes(new int[]{android.R.attr.textColorHighlight});
        // A theme without the highlight attribute gives colour 0.
        int highlightColor = array.getIndexCount() > 0 ? array.getColor(array.getIndex(0), 0) : 0;
        array.recycle();
        nativeStaticInit(highlightColor);
        TypedArray viewAttributes = context.obtainStyledAttributes(R.styleable.View);
        sScrollBarFadeDuration = viewAttributes.getInt(43, ViewConfiguration.getScrollBarFadeDuration());
        sScrollDefaultDelay = viewAttributes.getInt(44, ViewConfiguration.getScrollDefaultDelay());
        viewAttributes.recycle();
        Resources resources = context.getResources();
        setScrollBarDimensions(resources.getDimensionPixelSize(R.dimen.obml_scrollbar_min_length), resources.getDimensionPixelSize(R.dimen.obml_scrollbar_width));
    }

    /**
     * Renders the fast-scroll thumb drawables, normal and pressed, into pixel arrays at the first
     * drawable's size and hands them to native. Any failure leaves native without thumb images and
     * is not reported.
     */
    public static void onSurfaceCreated(MiniGLView miniGLView, int width, int height) {
        nativeGLSurfaceCreated(width, height);
        OBMLGestureHandler handler = miniGLView.touchController;
        if (handler != null) {
            Drawable[] drawables = handler.flingTracker.thumbDrawables;
            try {
                int intrinsicWidth = drawables[0].getIntrinsicWidth();
                int intrinsicHeight = drawables[0].getIntrinsicHeight();
                setThumbScroller(renderDrawable(drawables[0], intrinsicWidth, intrinsicHeight),
                        renderDrawable(drawables[1], intrinsicWidth, intrinsicHeight), intrinsicWidth, intrinsicHeight);
            } catch (Throwable e) {
            }
        }
    }

    public static void requestRender(OBMLView view) {
        view.scheduleRender();
    }

    /**
     * Called when a document reports its URL. A URL already handled externally, or one the
     * delegate intercepts, stops the load. With a pending document the new document is committed
     * into history; without one the current entry is updated in place, keeping the scroll position
     * because it is saved and restored at once.
     */
    @RetainInClass
    private void a(String url, String title, int type, int expiryMinutes, boolean keepNavigation) {
        String normalizedUrl = StringUtils.normalizeUrl(resolveUrl(url, this.pendingReferrer));
        if (!normalizedUrl.equals(this.handledExternalUrl)
                && !interceptUrl(normalizedUrl, this.pendingReferrer, this.pendingLoadType, false)) {
            ObmlPageManager.logUrl(normalizedUrl);
            if (this.pendingDocument.handle != 0L) {
                if (this.serializer != null) {
                    // A save scheduled for the outgoing document is cancelled before it is
                    // replaced.
                    this.serializer.saveTask.cancel();
                }
                // Unless keepNavigation is set, history is empty or the current page is internal,
                // the commit is made at offset 0 and not as a navigation, whatever the pending
                // request was.
                if (!keepNavigation && this.history.getCurrentIndex() >= 0
                        && !this.history.current().url.startsWith("operaui://")) {
                    this.pendingIsNavigation = false;
                    this.pendingOffset = 0;
                }
                commitDocument(this.pendingIsNavigation, this.pendingDocument.takeHandle(), normalizedUrl,
                        this.pendingUrl, title, this.pendingLoadType, type);
                this.history.trim();
            } else {
                HistoryEntry entry = this.history.current();
                String oldTitle = entry.title;
                entry.update(this.documentHandle, normalizedUrl, this.pendingUrl, title, this.pendingLoadType, type);
                saveScrollPosition();
                restoreViewState();
                if (!TextUtils.equals(title, oldTitle)) {
                    this.delegate.onTitleChanged(title);
                }
            }
            // 65535 minutes means no expiry (0); otherwise e.g. 5 minutes stores now plus 300000
            // ms, and startLoad reshows the kept document on history moves until then.
            this.history.current().savedTime = expiryMinutes == 65535 ? 0L
                    : SystemClock.elapsedRealtime() + 60000L * expiryMinutes;
        } else {
            stopLoading(false);
        }
    }

    @RetainInClass
    private void a(String host, String realm, String message, String submitUrl) {
        OBMLView$7 callback = new OBMLView$7(this, submitUrl);
        // The dialog's last flag is false in private mode.
        AuthDialog dialog = new AuthDialog(host, realm, message, callback, this.mode != BrowsingMode.Private);
        this.delegate.showDialog(dialog);
    }

    @RetainInClass
    private void a(String fileName, String mimeType, String url, String pageUrl, int requestType, long contentLength,
            int flags, String[] headers, byte[] postData, String cookie, int tabId) {
        // Loading stops afterwards whether or not the delegate intercepted the download URL.
        if (!interceptUrl(url, null, this.pendingLoadType, false)) {
            // Only %20 is decoded in the file name; the sanitized name fills both name arguments.
            String decodedName = fileName.replace("%20", " ");
            String[] requestHeaders = addReferer(headers, this.pendingReferrer);
            ServiceLocator.getDownloadManager().add(new ObmlDownload(DownloadFileNames.sanitize(decodedName),
                    mimeType, url, pageUrl, DownloadFileNames.sanitize(decodedName), contentLength, requestType, flags,
                    requestHeaders, postData, this.mode == BrowsingMode.Private, cookie), true, this);
        }
        stopLoading(false);
    }

    @RetainInClass
    private void a(String url, String action, String user, String password, Map<String, String> fields) {
        if (this.mode != BrowsingMode.Private) {
            // The result decides whether to ask: NONE shows nothing, UPDATE shows the dialog in
            // its update form. The dialog's positive answer calls savePassword again through
            // OBMLView$8.
            int result = PasswordManager.savePassword(url, action, user, password, fields, true, true);
            if (result != PasswordSaveResult.NONE) {
                boolean update = result == PasswordSaveResult.UPDATE;
                this.delegate.showDialog(new SavePasswordDialog(update,
                        new OBMLView$8(this, url, action, user, password, fields)));
            }
        }
    }

    @RetainInClass
    private void a(String fieldId, String text, boolean multiLine, boolean password, boolean submitOnGo, int x, int y,
            int width, int height, Paint paint) {
        // Opens the overlay editor over a focused form field, copying the field's paint so the
        // text looks the same.
        this.textBox = new TextBox(paint, x, y, width, height);
        TextInputOverlay input = this.textInput;
        // Android input type flags: 1 is plain text, 128 the password variation and 131072
        // multi-line.
        int passwordFlag = password ? 128 : 0;
        int multiLineFlag = multiLine ? 131072 : 0;
        input.editText.setTypeface(paint.getTypeface());
        input.editText.setTextSize(0, paint.getTextSize());
        input.editText.setTextScaleX(paint.getTextScaleX());
        input.editText.setPaintFlags(paint.getFlags());
        // Multi-line fields align text to the top (48), single-line ones centre it vertically
        // (16); submitOnGo selects the Go IME action (2) instead of Done (6).
        input.editText.setGravity(multiLine ? 48 : 16);
        input.editText.setImeOptions(submitOnGo ? 2 : 6);
        input.editText.setInputType(multiLineFlag | (passwordFlag | 1));
        // The tag keeps the field's original text.
        input.editText.setTag(text);
        input.editText.setVisibility(0);
        input.editText.setText(text);
        input.editText.setSelection(input.editText.getText().length());
        input.editText.setVerticalScrollBarEnabled(multiLine);
        input.editText.requestFocus();
        // Cancels a hide still queued from an earlier field so the new editor stays shown.
        input.editText.removeCallbacks(input.hideRunnable);
        ViewUtils.showKeyboard((View) input.editText);
        input.view = this;
        input.fieldId = fieldId;
        input.submitOnGo = submitOnGo;
        input.view.onTextBoxChanged(fieldId, "", false);
        // Triggers layout so layoutTextInput sizes and places the editor over the field.
        this.host.invalidateLayout();
    }

    @RetainInClass
    private void a(String fieldId, String[] options, byte[][] values, boolean multiple, boolean submit,
            int[] selected) {
        Context context = this.host.getView().getContext();
        OBMLView$2 listener = new OBMLView$2(this, fieldId, values, submit);
        // Only one select dialog is kept: any current one is dismissed before the new one becomes
        // current and is shown.
        MultiChoiceDialog.dismissCurrent();
        (MultiChoiceDialog.current = new MultiChoiceDialog(context, options, multiple, selected, listener)).dialog.show();
    }

    /**
     * Commits a loaded document as the history entry at the pending offset. The old document is
     * left first so its scroll position is saved before history changes; restoreViewState then
     * positions the new one before the delegate hears of the URL and title.
     */
    private void commitDocument(boolean navigation, long handle, String url, String originalUrl, String title,
            int loadType, int type) {
        leaveDocument(true);
        HistoryEntry entry = this.history.navigate(this.pendingOffset, navigation, this.pendingIsReload, handle, title,
                originalUrl, url, loadType, type);
        PageLoadObserver.onStateChanged(this, isCurrentEntrySecure());
        // The handle comes from the entry, so committing with handle 0 to reuse a kept entry still
        // shows its stored document.
        this.documentHandle = entry.nativeHandle.handle;
        this.delegate.onNavigationCommitted(entry.entryId, entry.url, entry.formUrl,
                (entry.zoom == 101 || entry.zoom == 115) ? entry.formUrl : null, entry.title, false);
        restoreViewState();
        this.delegate.onUrlChanged(entry.url);
        this.delegate.onTitleChanged(entry.title);
    }

    private void stopLoadingDocument(boolean keepProgress, boolean failed) {
        a(false, keepProgress, failed, false, false, false, false, false);
    }

    /**
     * Ends a load, successful or not: releases any pending document, posts phase events, stops the
     * progress timer, schedules a save, records timing statistics and picks the error dialog. Host
     * and HTTP use are read from the pending document before it is released.
     */
    @RetainInClass
    private void a(boolean success, boolean keepProgress, boolean failed, boolean connectionFailed,
            boolean authFailed, boolean blocked, boolean timedOut, boolean showTimeoutDialog) {
        if (this.history.hasCurrent()) {
            this.history.current().secure = failed;
        }
        this.loadFailed = failed;
        PageLoadObserver.onStateChanged(this, isCurrentEntrySecure());
        String host;
        Boolean usedHttp;
        // Releasing the pending document here makes isLoading false before any dialog appears.
        if (this.pendingDocument.handle != 0L) {
            host = nativeGetHost(this.pendingDocument.handle);
            usedHttp = getUsedHttp(this.pendingDocument.handle);
            this.pendingDocument.release();
        } else if (this.documentHandle != 0L) {
            host = nativeGetHost(this.documentHandle);
            usedHttp = getUsedHttp(this.documentHandle);
        } else {
            host = null;
            usedHttp = null;
        }
        // If progress did not report the loaded phase it is reported now, so each load posts it
        // once.
        if (this.loadStage < 2) {
            this.loadStage = 2;
            EventBus.post(new SizedTimestamp(LoadPhase.LOADED, SystemClock.uptimeMillis() - this.loadStartTime));
        }
        EventBus.post(new SizedTimestamp(LoadPhase.FINISHED, SystemClock.uptimeMillis() - this.loadStartTime));
        // Removes this view's progress timer message.
        sHandler.removeMessages(5, this);
        if (!keepProgress) {
            this.delegate.setProgress(0, 0);
            this.delegate.setLoading(false);
        }
        // After success a save is rescheduled 10 seconds later, restarting any earlier countdown;
        // private tabs are never saved.
        if (success && this.serializer != null) {
            OBMLSerializer serializer = this.serializer;
            if (serializer.view.mode != BrowsingMode.Private) {
                ObmlDataReleaser saveTask = serializer.saveTask;
                saveTask.cancel();
                saveTask.scheduled = true;
                ThreadChecker.postDelayed(saveTask, 10000L);
            }
        }
        String url;
        // With an empty history there is nothing to update unless the load failed, in which case
        // the error is still handled for the pending URL.
        if (this.history.getCurrentIndex() < 0) {
            url = this.pendingUrl;
            if (!failed) {
                return;
            }
        } else {
            url = this.history.current().url;
        }
        int requestCount;
        if (this.loadStats != null) {
            requestCount = this.loadStats.state.requestCount;
        } else {
            requestCount = 0;
        }
        // Statistics are only recorded for timed, successful loads; the fields are reset either
        // way so a later finish does not record again. Delays of -1 mean the event never came.
        if (this.loadStartTime > 0L) {
            if (success && !failed) {
                long loadTime = SystemClock.uptimeMillis() - this.loadStartTime;
                if (this.loadStats != null) {
                    long responseDelay = this.firstResponseTime > 0L ? this.firstResponseTime - this.loadStartTime
                            : -1L;
                    long contentDelay = this.firstContentTime > 0L ? this.firstContentTime - this.loadStartTime : -1L;
                    this.loadStats.update(url, TypeDescriptor.DEFAULT, host, responseDelay, contentDelay, loadTime,
                            usedHttp);
                }
                if (StringUtils.isHttpUrl(url)) {
                    EventBus.post(StateChange.ofImmediate(EngineType.OBML));
                }
            }
            this.loadStats = null;
            this.loadStartTime = 0L;
        }
        // A compression-blocked error page takes precedence and shows a retryable error.
        if (this.history.hasCurrent() && isCompressionBlockedError(this.history.current().url)) {
            showErrorDialog(R.string.error_connection_failed, true);
        } else if (failed) {
            int messageId;
            // Timeouts are always posted as an event, but the dialog shows only when
            // showTimeoutDialog is set.
            if (timedOut) {
                EventBus.post(NavigationEvent.create(this.delegate.asTab(), url,
                        showTimeoutDialog ? ClassNameRef.TIMEOUT_DIALOG : ClassNameRef.TIMEOUT, requestCount,
                        usedHttp));
                if (showTimeoutDialog) {
                    messageId = R.string.error_timeout;
                    showErrorDialog(messageId, false);
                }
            } else {
                // A failure while the reported URL is internal first commits the pending URL as an
                // entry without a document, so the failed URL is what history and the URL bar
                // show.
                if (url.startsWith("operaui://")) {
                    url = this.pendingUrl;
                    a(0L, url, "", false);
                }
                if (authFailed) {
                    this.delegate.showDialog(new MessageDialog(R.string.error_title, R.string.error_authentication_failed));
                } else if (blocked) {
                    EventBus.post(NavigationEvent.create(this.delegate.asTab(), url, ClassNameRef.BLOCKED,
                            requestCount, usedHttp));
                    this.delegate.showDialog(new MessageDialog(R.string.error_title, R.string.error_page_blocked));
                } else {
                    if (connectionFailed) {
                        EventBus.post(NavigationEvent.create(this.delegate.asTab(), url,
                                ClassNameRef.CONNECTION_FAILED, requestCount, usedHttp));
                    }
                    if (connectionFailed) {
                        messageId = R.string.error_connection_failed;
                    } else {
                        messageId = R.string.error_page_failed;
                    }
                    showErrorDialog(messageId, false);
                }
            }
        }
        // The URL is reported at the end of every path that gets past the empty-history check.
        this.delegate.onUrlChanged(url);
    }

    /**
     * Entry point for navigations and reloads. A non-zero handle makes the current history entry
     * the base of the load. User navigations in the active view with load type 99 or 0 are logged
     * first.
     */
    @RetainInClass
    final boolean a(int offset, boolean navigation, boolean reload, boolean keepProgress, String url,
            String referrer, long handle, String postData, int loadType) {
        HistoryEntry entry = null;
        if (handle != 0L) {
            entry = this.history.current();
        }
        if (sActiveView == this && navigation && !reload && !keepProgress && (loadType == 99 || loadType == 0)) {
            this.manager.navigationLog.add(url, this.pendingUrl);
        }
        return startLoad(offset, navigation, reload, keepProgress, url, referrer, entry, null, postData, loadType);
    }

    /**
     * Starts a load and returns true only when a native document request was made. Any running
     * load is stopped first. The URL may instead be intercepted, an internal page committed
     * directly, a kept document reshown, or a local file loaded, all of which return false.
     */
    private boolean startLoad(int offset, boolean navigation, boolean reload, boolean keepProgress, String url,
            String referrer, HistoryEntry entry, NativeHandleHolder handle, String postData, int loadType) {
        stopLoading(keepProgress);
        String origin;
        String loadUrl;
        // A null URL reloads the current entry; a base entry with a live document makes its URL
        // the origin; otherwise the referrer is.
        if (url == null) {
            loadUrl = origin = this.history.current().url;
        } else if (entry != null && entry.nativeHandle.handle != 0L) {
            origin = entry.url;
            loadUrl = url;
        } else {
            origin = referrer;
            loadUrl = url;
        }
        if (entry != null) {
            handle = entry.nativeHandle;
        }
        // The contacts value is added once, to the first post body containing the marker after the
        // permission is granted; while it is not granted the key and marker stay for a later try.
        if (this.contactsParamKey != null && postData != null && postData.contains(this.contactsParamMarker)) {
            ServiceLocator.getPermissionStore();
            if (Permissions.isGranted("android.permission.READ_CONTACTS")) {
                String value = ServiceLocator.getSessionManager().getValue();
                if (!TextUtils.isEmpty(value)) {
                    postData = postData + "&" + this.contactsParamKey + "=" + value;
                }
                this.contactsParamKey = null;
                this.contactsParamMarker = null;
            }
        }
        // The request is stored before interception or loading so retries and document callbacks
        // see it even when this call returns early.
        String resolvedUrl = resolveUrl(loadUrl, origin);
        this.pendingOffset = offset;
        this.pendingIsNavigation = navigation;
        this.pendingIsReload = reload;
        this.pendingUrl = resolvedUrl;
        this.pendingReferrer = origin;
        this.pendingHandle = handle;
        this.pendingPostData = postData;
        this.pendingLoadType = loadType;
        boolean started;
        // The reload flag passed on is true only for a kept-progress load of the origin URL
        // itself.
        if (interceptUrl(loadUrl, origin, loadType, keepProgress && loadUrl.equals(origin))) {
            started = false;
        } else if (loadUrl.startsWith("operaui://")) {
            commitDocument(navigation, 0L, loadUrl, loadUrl, null, loadType, 5);
            started = false;
        } else {
            if (!navigation && !reload) {
                HistoryEntry target = this.history.entryAt(offset);
                // A kept document that has not expired is shown again without loading
                if (target.nativeHandle.handle != 0L
                        && (target.savedTime == 0L || SystemClock.elapsedRealtime() - target.savedTime < 0L)) {
                    commitDocument(false, 0L, null, null, null, 0, 0);
                    PageLoadObserver.onStateChanged(this, isCurrentEntrySecure());
                    return false;
                }
                // Otherwise the history move is sent as a reload of that entry.
                this.pendingIsReload = true;
            }
            if (TextUtils.equals(StringUtils.getScheme(loadUrl), "file")) {
                // substring(5) drops the "file:" scheme; the rest goes to native as the path.
                nativeLoadDocumentFromFile(loadUrl.substring(5));
                this.manager.browser.loadObserver.onLoadStarted(loadUrl, true);
                started = false;
            } else {
                int requestId;
                // Only navigations and reloads are timed and get a random request id; history
                // moves send id 0 and keep no statistics.
                if (!this.pendingIsNavigation && !this.pendingIsReload) {
                    this.loadStartTime = 0L;
                    requestId = 0;
                    this.loadStats = null;
                } else {
                    this.loadStartTime = SystemClock.uptimeMillis();
                    requestId = sRandom.nextInt();
                    this.loadStats = new TimedRequest(loadUrl, requestId);
                }
                int tabId = this.delegate.asTab().getId();
                this.firstContentTime = 0L;
                this.firstResponseTime = 0L;
                NativeHandleHolder pending = this.pendingDocument;
                long baseHandle = handle != null ? handle.handle : 0L;
                int privateFlags = this.mode == BrowsingMode.Private ? ObmlPageManager.getPrivateFlags() : 0;
                int viewportWidth = this.manager.getViewportWidth();
                int viewportHeight = this.manager.getViewportHeight();
                boolean isRootPage;
                // Flags a root page: not private, first history entry, and an HTTP URI whose path
                // is empty or "/".
                if (this.mode != BrowsingMode.Private && this.history.getCurrentIndex() == 0) {
                    Uri uri = Uri.parse(loadUrl);
                    isRootPage = StringUtils.isHttpUri(uri)
                            && (TextUtils.isEmpty(uri.getPath()) || "/".equals(uri.getPath()));
                } else {
                    isRootPage = false;
                }
                pending.setHandle(nativeLoadDocument(loadUrl, origin, baseHandle, postData, tabId, privateFlags,
                        viewportWidth, viewportHeight, loadType, isRootPage, requestId));
                // A 0 handle means native did not start the load, which is then finished as
                // failed.
                if (this.pendingDocument.handle == 0L) {
                    stopLoadingDocument(false, true);
                    started = false;
                } else {
                    this.delegate.setLoading(true);
                    // Progress starts at 300 of 10000, reported as 3 of 100, and the progress
                    // timer ticks 200 ms later.
                    this.progress = 300;
                    this.loadStage = 0;
                    this.loadFailed = false;
                    this.delegate.setProgress(3, 100);
                    sHandler.sendMessageDelayed(sHandler.obtainMessage(5, this), 200L);
                    // "b:" URLs show their origin instead, when there is one.
                    this.delegate.onUrlChanged(!resolvedUrl.startsWith("b:") || origin == null ? resolvedUrl : origin);
                    // Native may return another tab id when a preloaded document takes over; the
                    // tab adopts it and a hit or miss event is posted depending on whether a
                    // pending document remains.
                    int preloadTabId = nativeProcessPreloadEvents(this.pendingDocument.handle, tabId);
                    if (preloadTabId != tabId) {
                        this.delegate.asTab().setId(preloadTabId);
                        this.preloaded = this.pendingDocument.handle != 0L;
                        EventBus.post(new PreloadEvent(
                                this.pendingDocument.handle != 0L ? PreloadStatus.HIT : PreloadStatus.MISS));
                    }
                    this.manager.browser.loadObserver.onLoadStarted(loadUrl, false);
                    started = true;
                }
            }
        }
        return started;
    }

    /**
     * Repeats a stored request as a reload, with the saved handle and no base entry.
     */
    static boolean retryLoad(OBMLView view, int offset, boolean navigation, String url, String referrer,
            NativeHandleHolder handle, String postData, int loadType) {
        return view.startLoad(offset, navigation, true, false, url, referrer, null, handle, postData, loadType);
    }

    /**
     * Opens a URL as a navigation one step forward.
     */
    static boolean navigateTo(OBMLView view, String url, long handle, int loadType) {
        return view.a(1, true, false, false, url, null, handle, null, loadType);
    }

    /**
     * Asks the delegate whether it takes over the URL. "server:setup" is never intercepted; load
     * types 120 and 114 count as not user-initiated, 114 being the type history loads use. A null
     * delegate is reported and nothing is intercepted.
     */
    private boolean interceptUrl(String url, String referrer, int loadType, boolean isReload) {
        boolean intercepted = false;
        if (!"server:setup".equals(url)) {
            boolean userInitiated;
            if (loadType != 120 && loadType != 114) {
                userInitiated = true;
            } else {
                userInitiated = false;
            }
            if (this.delegate == null) {
                ErrorReporter.report(new NonFatalError("Null delegate"));
            } else {
                intercepted = this.delegate.shouldOverrideUrlLoading(url, referrer, userInitiated, userInitiated, isReload,
                        true);
            }
        }
        return intercepted;
    }

    /**
     * Draws a drawable into a pooled ARGB bitmap and returns its pixels row by row, width * height
     * ints; null when no bitmap could be had.
     */
    private static int[] renderDrawable(Drawable drawable, int width, int height) {
        PooledBitmap bitmap = PooledBitmap.obtain(width, height, Bitmap.Config.ARGB_8888, "browser");
        int[] pixels;
        if (bitmap == null) {
            pixels = null;
        } else {
            Canvas canvas = new Canvas(bitmap.bitmap);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            pixels = new int[width * height];
            bitmap.bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            bitmap.release();
        }
        return pixels;
    }

    /**
     * Appends a referer header pair unless one is present or the referer is empty; only the exact
     * lowercase name counts. A copy is made, so {"accept", "x"} with referer r gives {"accept",
     * "x", "referer", r} and the input array is left as is; null headers give a new two-element
     * array.
     */
    private static String[] addReferer(String[] headers, String referer) {
        boolean hasReferer = false;
        if (headers != null) {
            // Headers are stored as name/value pairs
            for (int index = 0; index < headers.length; index += 2) {
                if (headers[index].equals("referer")) {
                    hasReferer = true;
                    break;
                }
            }
        }
        String[] result;
        if (!hasReferer && !TextUtils.isEmpty(referer)) {
            if (headers == null) {
                result = new String[2];
            } else {
                result = Arrays.copyOf(headers, headers.length + 2);
            }
            result[result.length - 2] = "referer";
            result[result.length - 1] = referer;
        } else {
            result = headers;
        }
        return result;
    }

    /**
     * Positions a newly shown document: top left at the minimum zoom, then the entry's saved
     * position if it has one, else native's own starting scroll. Zoom range, visible area,
     * autocomplete and the active mark follow, and last the security level.
     */
    private void restoreViewState() {
        stopAnimations();
        updateZoomRange();
        this.scrollX = 0;
        this.scrollY = -this.topInset;
        this.zoom = this.minZoom;
        if (this.history.getCurrentIndex() >= 0) {
            HistoryEntry entry = this.history.current();
            boolean restored = entry.previewKey != null;
            if (restored) {
                // Reverses the big-endian packing of saveScrollPosition; bytes 0, 0, 2, 208 give
                // 720. The position is converted back to pixels at the saved zoom and clamped by
                // a().
                int savedZoom = ((entry.previewKey[0] & 0xff) << 24) + ((entry.previewKey[1] & 0xff) << 16)
                        + ((entry.previewKey[2] & 0xff) << 8) + (entry.previewKey[3] & 0xff);
                int docX = ((entry.previewKey[4] & 0xff) << 24) + ((entry.previewKey[5] & 0xff) << 16)
                        + ((entry.previewKey[6] & 0xff) << 8) + (entry.previewKey[7] & 0xff);
                int docYHigh = ((entry.previewKey[8] & 0xff) << 24) + ((entry.previewKey[9] & 0xff) << 16)
                        + ((entry.previewKey[10] & 0xff) << 8);
                int docY = (entry.previewKey[11] & 0xff) + docYHigh;
                a(savedZoom, getScaledX(docX, docY, savedZoom), getScaledY(docY, savedZoom), false);
            }
            if (!restored) {
                nativeScrollToContentMagic(this.documentHandle, this.zoom);
            }
        }
        updateVisibleArea();
        if (this.documentHandle != 0L) {
            nativeUpdateAutoCompleteValues(this.documentHandle, false);
            if (sActiveView == this) {
                markActive(this.documentHandle);
            }
        }
        this.delegate.setSecurityLevel(isSecure(this.documentHandle) ? ViewConstants.SECURE : ViewConstants.INSECURE);
    }

    /**
     * Re-clamps zoom and scroll after the document or view size changed; if nothing moves it only
     * refreshes the visible area, otherwise animations stop and the clamped position is set.
     */
    @RetainInClass
    private void ab() {
        if (this.host != null) {
            updateZoomRange();
            int clamped = clampZoom(this.zoom);
            int x = Math.max(Math.min(this.scrollX, clamped - this.viewWidth), 0);
            int y = Math.max(Math.min(this.scrollY, getMaxScrollYForZoom(clamped)), -this.topInset);
            if (this.scrollX == x && this.scrollY == y && this.zoom == clamped) {
                updateVisibleArea();
            } else {
                stopAnimations();
                setScroll(x, y, clamped, 0, 0, 0, false, false);
            }
        }
    }

    @RetainInClass
    private void ac() {
        this.manager.browser.loadObserver.onFirstPaint();
    }

    /**
     * Flags the view waiting on a forced render and schedules a frame; onFrameRendered then
     * completes its callback.
     */
    @RetainInClass
    private static void ad() {
        if (sPendingRenderView != null) {
            sPendingRenderView.forceRenderRequested = true;
            sPendingRenderView.scheduleRender();
        }
    }

    @RetainInClass
    private void ae() {
        EventBus.post(new TabActionEvent(this.delegate.asTab()));
    }

    /**
     * Negative means unknown (null), positive true, zero false.
     */
    private static Boolean getUsedHttp(long handle) {
        int usedHttp = nativeGetUsedHttp(handle);
        return usedHttp < 0 ? null : Boolean.valueOf(usedHttp > 0);
    }

    /**
     * Updates the progress bar. While resources remain, progress runs from 300 to 5000 by the
     * share loaded: 3 of 10 gives 4700 * 3 / 10 + 300 = 1710. With no byte total it creeps a fifth
     * of the way toward 8000 (6000 before any percent), at most 500 a step, so 5000 becomes 5500,
     * and it stays once past that target. With a total, the received share of the remaining range
     * is added but not stored.
     */
    @RetainInClass
    private void b(int percent, int received, int total, int loadedResources, int totalResources) {
        if (percent == 100 && this.loadStage == 0) {
            this.loadStage = 1;
            EventBus.post(new SizedTimestamp(LoadPhase.FIRST_DATA, SystemClock.uptimeMillis() - this.loadStartTime));
        }
        // Progress is in units of 1/10000
        int newProgress;
        if (loadedResources < totalResources) {
            newProgress = (int) (4700L * loadedResources / totalResources) + 300;
            this.progress = newProgress;
        } else if (total == 0) {
            int current = this.progress;
            newProgress = Math.min((Math.max((percent > 0 ? 80 : 60) * 100, this.progress) - this.progress) / 5, 500)
                    + current;
            this.progress = newProgress;
        } else {
            newProgress = this.progress + (int) ((long) (10000 - this.progress) * received / total);
        }
        PageLoadObserver.onProgress(this, isCurrentEntrySecure(), percent);
        // Above 9500 the bar shows complete and the timer is not reposted; otherwise the next tick
        // comes 200 ms later.
        if (newProgress > 9500) {
            newProgress = 10000;
        } else {
            sHandler.sendMessageDelayed(sHandler.obtainMessage(5, this), 200L);
        }
        if (newProgress == 10000 && this.loadStage < 2) {
            this.loadStage = 2;
            EventBus.post(new SizedTimestamp(LoadPhase.LOADED, SystemClock.uptimeMillis() - this.loadStartTime));
        }
        this.delegate.setProgress(newProgress, 10000);
    }

    /**
     * The load observer may handle the error itself; otherwise a dialog offers retry through
     * OBMLView$4.
     */
    private void showErrorDialog(int messageId, boolean retryable) {
        if (!this.manager.browser.loadObserver.handleError(this, this.pendingUrl, retryable)) {
            this.delegate.showDialog(new ConfirmDialogRequest(R.string.error_title, messageId, R.string.retry_button, R.string.cancel_button,
                    new OBMLView$4(this)));
        }
    }

    /**
     * Runs from the scrollbar timer message: until the delay has passed since the last scroll it
     * re-posts itself for the remaining time; then it renders once, starting the fade that
     * paintFrame continues, and allows a new timer.
     */
    public static void updateScrollbarFade(OBMLView view) {
        long elapsed = SystemClock.uptimeMillis() - view.lastScrollTime;
        if (elapsed >= sScrollDefaultDelay) {
            view.scheduleRender();
        }
        if (elapsed < sScrollDefaultDelay) {
            sHandler.sendMessageDelayed(sHandler.obtainMessage(2, view), sScrollDefaultDelay - (int) elapsed);
        } else {
            view.scrollbarFadePending = false;
        }
    }

    /**
     * Stores the parameter for startLoad and asks for the contacts permission; a grant refreshes
     * the session store through OBMLView$1.
     */
    @RetainInClass
    private void b(String key, String marker) throws Throwable {
        this.contactsParamKey = key;
        this.contactsParamMarker = marker;
        ServiceLocator.getPermissionStore().requestPermission("android.permission.READ_CONTACTS",
                new OBMLView$1(this), R.string.permission_contacts);
    }

    /**
     * No saved credentials are offered in private mode.
     */
    @RetainInClass
    private String[] b(String url, String action, String realm) {
        return this.mode == BrowsingMode.Private ? null : PasswordManager.getSavedCredentials(url, action, realm);
    }

    /**
     * URLs starting with "operette:/auth/" and the two server refresh URLs are replaced by the
     * referrer, so a refresh from page p loads p; with either argument null the URL is kept.
     */
    private static String resolveUrl(String url, String referrer) {
        return url == null || referrer == null
                || !url.startsWith("operette:/auth/") && !url.equals("server:refresh")
                        && !url.equals("server:metarefresh")
                ? url : referrer;
    }

    /**
     * Runs after each frame: completes a forced render, steps a zoom animation or, when none runs,
     * applies a finished gesture's scroll, then allows the next frame and starts it if one was
     * requested meanwhile.
     */
    public static void onFrameRendered(OBMLView view) {
        if (view.forceRenderRequested) {
            view.forceRenderRequested = false;
            if (sPendingRenderCallback != null) {
                sPendingRenderCallback.onComplete();
                sPendingRenderCallback = null;
            }
        }
        if (view.animFromZoom != 0) {
            view.stepZoomAnimation();
        } else if (view.gestureFinishPending) {
            view.gestureFinishPending = false;
            if (view.getGestureHandler() != null) {
                view.getGestureHandler().updateScroll();
            }
        }
        view.renderScheduled = false;
        if (view.renderRequested) {
            view.scheduleRender();
        }
    }

    private static native void callInMain();

    public static native void clearFocusedLink();

    public static native void onUserCookieChanged();

    /**
     * Zooms, animated, so the given pixel point at the new zoom ends up at the view centre.
     */
    @RetainInClass
    private void d(int newZoom, int centerX, int centerY) {
        a(newZoom, centerX - this.viewWidth / 2, centerY - this.viewHeight / 2 + this.topOffset, true);
    }

    /**
     * If a cached copy of the current URL exists, the entry's URL is switched to that file before
     * reloading, so startLoad takes its local file branch; otherwise a normal reload happens.
     */
    public static void restoreFromCache(OBMLView view) {
        if (view.serializer != null) {
            OBMLSerializer serializer = view.serializer;
            String url = view.history.current().url;
            File cachedFile;
            if (serializer.existingFile != null) {
                cachedFile = serializer.existingFile;
            } else {
                cachedFile = serializer.cacheFile;
            }
            String cachedUrl;
            // The file only counts when it exists and records the same URL.
            if (cachedFile.exists() && url.equals(OBMLSerializer.getCachedObmlUrl(cachedFile.getAbsolutePath()))) {
                cachedUrl = "file://" + cachedFile.getAbsolutePath();
            } else {
                cachedUrl = null;
            }
            if (cachedUrl != null) {
                view.history.current().url = cachedUrl;
            }
        }
        view.reload();
    }

    @RetainInClass
    private void d(String fieldId) {
        // The chosen file reaches native through OBMLView$3.
        this.delegate.requestFile(FileRequestType.UPLOAD, false, new OBMLView$3(this, fieldId));
    }

    /**
     * Handles a URL the page cannot load itself: a request to make a search engine default shows
     * that dialog, else an external scheme handler is tried, else an unknown-protocol dialog names
     * the scheme. Handled URLs are remembered so the document's later report of them stops the
     * load.
     */
    @RetainInClass
    private void d(String url, String searchEngine) {
        boolean handled;
        if ("om://searchengines/asktosetasdefault".equals(url) && searchEngine != null
                && SearchEngineManager.getInstance().engines.canBeDefault(searchEngine)) {
            this.delegate.showDialog(new DefaultSearchEngineDialog(searchEngine));
            handled = true;
        } else {
            handled = false;
        }
        if (handled) {
            this.handledExternalUrl = url;
        } else if (ExternalSchemeHandler.handle(url, searchEngine, this.delegate.asTab())) {
            this.handledExternalUrl = url;
        } else {
            String scheme = StringUtils.getScheme(url) + ":";
            this.delegate.showDialog(new ProtocolErrorDialogHandler(this, scheme));
        }
    }

    @RetainInClass
    private void e(int savedScroll, int originalBytes, int compressedBytes) {
        // Keeps the saved-scroll value on the current entry and adds the byte counts to the
        // data-savings totals.
        if (this.history.hasCurrent()) {
            this.history.current().savedScroll = savedScroll;
        }
        DataSavingsStats.add(originalBytes, compressedBytes, 0);
    }

    public static void updateProgress(OBMLView view) {
        // Asks native about the loading document, or the shown one when nothing loads.
        view.nativeUpdateProgress(view.pendingDocument.handle != 0L ? view.pendingDocument.handle
                : view.documentHandle);
    }

    /**
     * Shared by all views; uncovering repaints the active view at once, since requests made while
     * covered were dropped.
     */
    public static void setCovered(boolean covered) {
        sCovered = covered;
        nativeSetCovered(covered);
        if (!covered && sActiveView != null) {
            sActiveView.paintFrame();
        }
    }

    /**
     * True for "i:" URIs whose first path segment is "error" and whose second begins with
     * "compression_blocked".
     */
    private static boolean isCompressionBlockedError(String url) {
        Uri uri = Uri.parse(url);
        boolean blocked;
        if (!"i".equals(uri.getScheme())) {
            blocked = false;
        } else {
            List<String> pathSegments = uri.getPathSegments();
            blocked = pathSegments.size() >= 2 && pathSegments.get(0).equals("error")
                    && pathSegments.get(1).startsWith("compression_blocked");
        }
        return blocked;
    }

    public static int getScrollX(OBMLView view) {
        return view.scrollX;
    }

    public static void preloadFacebook(int width, int height) {
        EventBus.post(new PreloadEvent(PreloadStatus.STARTED));
        nativePreloadFacebook(width, height, "https://m.facebook.com/?ref=opera_speed_dial");
    }

    /**
     * Saves the scroll position and, for the active view, unmarks its document and clears touch,
     * text input and focused link before telling the delegate. leave is false when only
     * deactivating, so native is not told the document was left.
     */
    private void leaveDocument(boolean leave) {
        if (this.documentHandle != 0L) {
            saveScrollPosition();
            if (leave) {
                nativeLeaveDocument(this.documentHandle);
            }
            if (sActiveView == this) {
                markActive(0L);
                OBMLGestureHandler handler = getGestureHandler();
                if (handler != null) {
                    handler.cancelTouch();
                }
                hideTextInput();
                clearFocusedLink();
                this.delegate.onDocumentLeft();
            }
        }
    }

    public static int getTopInset(OBMLView view) {
        return view.topInset;
    }

    /**
     * Ends any load: a pending document is finished as not failed, otherwise the shown page's own
     * loading is stopped. The load timeout is cancelled either way.
     */
    private void stopLoading(boolean keepProgress) {
        this.handledExternalUrl = null;
        if (this.pendingDocument.handle != 0L) {
            stopLoadingDocument(keepProgress, false);
        } else if (this.documentHandle != 0L) {
            nativeStopLoadingPage(this.documentHandle);
        }
        this.manager.browser.loadObserver.timeout.cancel();
    }

    static native void glPaused();

    public static native void glSurfaceChanged(int width, int height);

    public static int getZoom(OBMLView view) {
        return view.zoom;
    }

    /**
     * Adds elapsed time, data size and resource count to the timed load's statistics, creating the
     * first record when none exists.
     */
    @SuppressLint("NewAggroObject")
    @RetainInClass
    private void h(int resourceCount, int dataSize) {
        if (this.loadStartTime > 0L && this.loadStats != null) {
            EnumValueEntry metrics = new EnumValueEntry();
            metrics.put(0, SystemClock.uptimeMillis() - this.loadStartTime);
            metrics.put(1, dataSize);
            metrics.put(2, resourceCount);
            TimedRequest stats = this.loadStats;
            if (HistoryState.get(stats.state) == null) {
                HistoryState.set(stats.state, metrics);
            }
            HistoryState.add(stats.state, metrics);
        }
    }

    public static int getScrollY(OBMLView view) {
        return view.scrollY;
    }

    private static native boolean isSecure(long handle);

    @RetainInClass
    private void j(int delay) {
        sHandler.sendMessageDelayed(sHandler.obtainMessage(1, this), delay);
    }

    /**
     * Counts blocked items only when ad blocking is on.
     */
    @RetainInClass
    private void k(int blockedCount) {
        if (AppServices.getSettingsManager().isAdBlockEnabled()) {
            DataSavingsStats.add(0, 0, blockedCount);
            EventBus.post(new TabRef(this.delegate.asTab(), blockedCount, (byte) 0));
        }
    }

    @RetainInClass
    private void l(int popupId) {
        ServiceLocator.getActivityTracker().openTab(this.mode, this.delegate.asTab(), true, "javascript:void",
                NavigationSource.ObmlPopup, null, popupId);
    }

    /**
     * Closes the first tab with the given id; negative or unknown ids are ignored.
     */
    @RetainInClass
    private void m(int tabId) {
        TabManager tabManager = ServiceLocator.getActivityTracker();
        if (tabId >= 0) {
            Iterator<Tab> iterator = tabManager.tabs.iterator();
            Tab tab;
            do {
                if (!iterator.hasNext()) {
                    tab = null;
                    break;
                }
                tab = iterator.next();
            } while (tab.getId() != tabId);
            if (tab != null) {
                tabManager.closeTab(tab, false);
            }
        }
    }

    private static native void markActive(long handle);

    private static native void nativeCancelFind(long handle);

    private static native void nativeDiscardPreloadedFacebook();

    private static native void nativeDrawScreenshot(long handle, Bitmap bitmap, int x, int y, int zoom, int width,
            hjp callback);

    private native void nativeFind(long handle, String text);

    private native void nativeFindNext(long handle);

    private native void nativeFindPrevious(long handle);

    private static native void nativeForceRender(long handle, int x, int y, int width, int height, int zoom);

    private static native void nativeGLSurfaceCreated(int width, int height);

    private static native int nativeGetDocumentX(long handle, int x, int y, int zoom);

    private static native int nativeGetDocumentY(long handle, int y, int zoom);

    private static native String nativeGetHost(long handle);

    public static native hci[] nativeGetMediaLinks(long handle);

    public static native long nativeGetObmlData(long handle);

    private static native int nativeGetScaledX(long handle, int x, int y, int zoom);

    private static native int nativeGetScaledY(long handle, int y, int zoom);

    private static native void nativeGetSmallestEnclosingTextAreaColumn(long handle, int x, int y, int width,
            int height, int[] result);

    private static native void nativeGetTextAreaBoundingBox(long handle, int x, int y, int width, int height,
            int[] result);

    private static native int nativeGetUsedHttp(long handle);

    public static native boolean nativeHasMediaLinks(long handle);

    private static native boolean nativeHasSize(long handle);

    public static native boolean nativeIsPreloadedPage(long handle);

    private static native boolean nativeIsSavable(long handle);

    private static native void nativeLeaveDocument(long handle);

    private native long nativeLoadDocument(String url, String referrer, long baseHandle, String postData, int tabId,
            int privateFlags, int viewportWidth, int viewportHeight, int loadType, boolean isRootPage, int requestId);

    private native void nativeLoadDocumentFromFile(String path);

    public static native void nativeOnShowPress(long handle, int x, int y, int zoom);

    private static native void nativePaintFrame(long handle, int scrollX, int scrollY, int width, int height,
            int documentWidth, int documentHeight, int zoom, int topOffset, int topInset, int bottomInset,
            int scrollbarAlpha, int pressedThumb, int thumbLeft, int thumbTop, int thumbState);

    private static native void nativePreloadFacebook(int width, int height, String url);

    private native int nativeProcessPreloadEvents(long handle, int tabId);

    private static native void nativeRelease(long handle);

    private native void nativeScrollToContentMagic(long handle, int zoom);

    private static native void nativeSelectionEnable(long handle, boolean enable, int x, int y);

    static native int[] nativeSelectionGetEndArea(long handle);

    static native int[] nativeSelectionGetStartArea(long handle);

    public static native String nativeSelectionGetText(long handle);

    public static native boolean nativeSelectionHasText(long handle);

    static native void nativeSelectionSetEnd(long handle, int x, int y);

    static native void nativeSelectionSetStart(long handle, int x, int y);

    private static native void nativeSetCovered(boolean covered);

    static native void nativeSetFileForUpload(long handle, String fieldId, String path);

    private native void nativeSetVisibleArea(long handle, int x, int y, int width, int height, int zoom,
            boolean interacting, boolean animating, boolean zooming, int targetX, int targetY, int targetWidth,
            int targetHeight, int targetZoom, boolean covered);

    private static native void nativeStaticInit(int highlightColor);

    private static native void nativeStopLoadingPage(long handle);

    private native void nativeTextBoxChanged(long handle, String fieldId, String text, boolean submit);

    private native void nativeUpdateAutoCompleteValues(long handle, boolean enable);

    private native void nativeUpdateProgress(long handle);

    private native void nativeUpdateZoomRange(long handle, int width, int height);

    public static native void releaseObmlData(long data);

    public static native boolean saveObmlData(long data, String path);

    private static native void setScrollBarDimensions(int width, int height);

    final native void setSelectValue(long handle, String fieldId, byte[][] values, int[] selected, boolean submit);

    private static native void setThumbScroller(int[] thumb, int[] pressedThumb, int width, int height);

    private static native void textInputSetText(long handle, int start, int end, String text);

    @Override
    public final boolean isWebPage() {
        return false;
    }

    /**
     * Records the scroll time and keeps a single fade timer queued; updateScrollbarFade re-posts
     * it until the delay has run out.
     */
    public final void showScrollbars() {
        this.lastScrollTime = SystemClock.uptimeMillis();
        if (!this.scrollbarFadePending && this.host != null) {
            this.scrollbarFadePending = true;
            sHandler.sendMessageDelayed(sHandler.obtainMessage(2, this), sScrollDefaultDelay);
        }
    }

    final void updateZoomRange() {
        // The usable height leaves out the top and bottom insets.
        nativeUpdateZoomRange(this.documentHandle, this.viewWidth, this.viewHeight - this.topInset - this.bottomInset);
    }

    /**
     * Gives the scrollbar the area from the top inset to the view bottom, minus the hideable bar
     * only when the bottom toolbar auto-hides and is shown.
     */
    final void updateScrollbarLayout() {
        OBMLGestureHandler handler = getGestureHandler();
        ScrollState scrollState;
        if (handler != null) {
            scrollState = handler.flingTracker;
        } else {
            scrollState = null;
        }
        if (scrollState != null) {
            int barHeight = AppServices.getSettingsManager().getToolbarPosition() == ToolbarPosition.BOTTOM
                    && AppServices.getSettingsManager().isToolbarAutoHide() && this.hideableBarShown
                    ? this.hideableBarHeight : 0;
            scrollState.setBounds(this.topInset, this.viewWidth, this.viewHeight - barHeight);
        }
    }

    /**
     * Sends the visible area below topOffset to native with the animation target, then schedules a
     * frame and repositions the editor. Does nothing without a document.
     */
    final void updateVisibleArea() {
        if (this.documentHandle != 0L) {
            int topOffset = this.topOffset;
            int top = this.scrollY + topOffset;
            boolean animating = this.targetZoom != 0;
            boolean zooming = this.targetZoom != 0 && this.targetZoom != this.zoom;
            nativeSetVisibleArea(this.documentHandle, this.scrollX, top, this.viewWidth, this.viewHeight - topOffset,
                    this.zoom, this.interacting, animating, zooming, this.targetX, this.targetY, this.viewWidth,
                    this.viewHeight - topOffset, this.targetZoom, sCovered);
            scheduleRender();
            layoutTextInput(this.zoom);
        }
    }

    public final boolean hasSize() {
        return this.zoom > 0 && nativeHasSize(this.documentHandle);
    }

    public final int getMaxScrollY() {
        return getMaxScrollYForZoom(this.zoom);
    }

    /**
     * E.g. zoom 1200 in a 480-pixel view allows 720 pixels of horizontal scroll.
     */
    public final int getMaxScrollX() {
        return this.zoom - this.viewWidth;
    }

    /**
     * True when the fit-width zoom is below the current one.
     */
    public final boolean canZoomOut() {
        return clampZoom(this.viewWidth) < this.zoom;
    }

    /**
     * Zooms to fit the width, animated, keeping the document row at the vertical centre at the
     * same screen height.
     */
    public final void zoomToFitWidth() {
        int fitZoom = clampZoom(this.viewWidth);
        int halfHeight = this.viewHeight / 2;
        a(fitZoom, this.scrollX, getScaledY(getDocumentY(this.scrollY + halfHeight, this.zoom), fitZoom) - halfHeight,
                true);
    }

    public final OBMLGestureHandler getGestureHandler() {
        return this.host != null ? this.host.getGestureHandler() : null;
    }

    public final void hideTextInput() {
        if (this.textInput.isShowing()) {
            this.textInput.hide(HideReason.CANCEL);
        }
        this.textBox = null;
    }

    /**
     * Only posts once the view has a host and a non-zero size, so the restored position can be
     * computed.
     */
    final void processPendingRestore() {
        if (this.restorePending && this.host != null && this.viewWidth > 0 && this.viewHeight > 0) {
            sHandler.sendMessage(sHandler.obtainMessage(4, this));
            this.restorePending = false;
        }
    }

    public final boolean isCurrentEntrySecure() {
        return this.history.hasCurrent() && this.history.current().secure;
    }

    @Override
    public final boolean isPageSecure() {
        return isCurrentEntrySecure();
    }

    @Override
    public final RenderMode getRenderMode() {
        return RenderMode.OBML;
    }

    /** A document is being fetched and not yet committed. */
    @Override
    public final boolean isLoading() {
        return this.pendingDocument.handle != 0L;
    }

    @Override
    public final boolean isPreloaded() {
        return this.preloaded;
    }

    /** Nothing was ever shown and nothing is loading. */
    @Override
    public final boolean isBlank() {
        return !this.history.hasCurrent() && this.pendingDocument.handle == 0L;
    }

    @Override
    public final boolean isLoadFailed() {
        return this.loadFailed;
    }

    /**
     * The OBML server makes the secure connections and checks their certificates, so the page has
     * no certificate state of its own; isPageSecure tells whether the server's was secure.
     */
    @Override
    public final SecurityState getSecurityState() {
        return null;
    }

    @RetainInClass
    void R() {
        if (this.loadStats != null && this.firstResponseTime <= 0L) {
            this.firstResponseTime = SystemClock.uptimeMillis();
        }
    }

    public final int getDocumentY(int y, int zoom) {
        return nativeGetDocumentY(this.documentHandle, y, zoom);
    }

    public final int getDocumentX(int x, int y, int zoom) {
        return nativeGetDocumentX(this.documentHandle, x, y, zoom);
    }

    @Override
    public final ControllerListener createController(ControllerHost host, ControllerSettings settings) {
        return new SelectionPresenter(host, settings);
    }

    @Override
    public final void goToOffset(int offset) {
        this.history.cancelPending();
        loadHistoryEntry(offset, false);
    }

    /**
     * Moves to a zoom and position, y in view pixels including topOffset; both are clamped.
     * Animated moves record the start state and take the first step at once.
     */
    @RetainInClass
    public void a(int newZoom, int x, int y, boolean animate) {
        int top = y - this.topOffset;
        stopAnimations();
        int clamped = clampZoom(newZoom);
        int newX = Math.max(Math.min(x, clamped - this.viewWidth), 0);
        int newY = Math.max(Math.min(top, getMaxScrollYForZoom(clamped)), -this.topInset);
        if (animate) {
            this.animFromX = this.scrollX;
            this.animFromY = this.scrollY;
            this.animFromZoom = this.zoom;
            this.animStartTime = AnimationUtils.currentAnimationTimeMillis() - 15L;
            // Duration grows with the distance travelled and the zoom change, capped at 200 ms
            float scale = Math.max(this.animFromZoom, clamped) / this.viewWidth * 300.0F;
            float dx = ((newX + this.viewWidth * 0.5F) / clamped
                    - (this.animFromX + this.viewWidth * 0.5F) / this.animFromZoom) * scale;
            float dy = ((newY + this.viewHeight * 0.5F) / clamped
                    - (this.animFromY + this.viewHeight * 0.5F) / this.animFromZoom) * scale;
            float dz = ((this.animFromZoom > clamped ? (float) this.animFromZoom / clamped
                    : (float) clamped / this.animFromZoom) - 1.0F) * 50.0F;
            this.animDuration = Math.min((float) Math.sqrt(dz * dz + (dx * dx + dy * dy)), 200.0F);
            // The current position with the new targets tells native an animation is starting.
            setScroll(this.scrollX, this.scrollY, this.zoom, newX, newY, clamped, false, false);
            stepZoomAnimation();
        } else {
            setScroll(newX, newY, clamped, 0, 0, 0, false, false);
        }
    }

    @Override
    public final void setBottomBarState(int bottomInset, int hideableBarHeight, boolean hideableBarShown) {
        this.bottomInset = bottomInset;
        this.hideableBarHeight = hideableBarHeight;
        this.hideableBarShown = hideableBarShown;
        if (this.host != null) {
            this.host.invalidateLayout();
        }
    }

    @Override
    public final void setPullSpinner(PullSpinner pullSpinner) {
        this.pullSpinner = pullSpinner;
    }

    /**
     * Draws the page into a pooled 16-bit bitmap of the given size from the current scroll, offset
     * by the toolbar height. The callback gets null when no bitmap is available or drawing throws;
     * otherwise OBMLView$5 delivers it.
     */
    @Override
    public final void captureScreenshot(PageLoadCallback callback, int width, int height) {
        PooledBitmap bitmap = PooledBitmap.obtain(width, height, Bitmap.Config.RGB_565, -1, "browser");
        // The zoom is at least the bitmap width so the page fills it horizontally.
        int screenshotZoom = Math.max(this.zoom, width);
        int x = this.scrollX;
        int y = this.scrollY + this.manager.toolbar.metrics.height;
        if (bitmap == null) {
            callback.onResult(null);
        } else {
            OBMLView$5 listener = new OBMLView$5(this, bitmap, callback);
            try {
                nativeDrawScreenshot(this.documentHandle, bitmap.bitmap, x, y, screenshotZoom, width, listener);
            } catch (Throwable e) {
                bitmap.release();
                callback.onResult(null);
            }
        }
    }

    /**
     * Lets the host render if it can; otherwise records this view and callback for ad and
     * onFrameRendered, completing any older waiting callback first, and asks native to render the
     * current area.
     */
    @Override
    public final void forceRender(Callback callback) {
        if (this.host == null || !this.host.forceRender(callback)) {
            if (sPendingRenderCallback != null) {
                sPendingRenderCallback.onComplete();
            }
            this.forceRenderRequested = false;
            sPendingRenderView = this;
            sPendingRenderCallback = callback;
            int x = this.scrollX;
            int y = this.scrollY;
            int width = this.viewWidth;
            int height = this.viewHeight - this.topOffset;
            int zoom = this.zoom;
            nativeForceRender(this.documentHandle, x, y, width, height, zoom);
        }
    }

    @Override
    public final void onPageTypeChanged(PageType pageType) {
    }

    @Override
    public final void setDelegate(TabControllerListener delegate) {
        this.delegate = delegate;
        if (delegate.asTab() != null) {
            // The serializer is keyed by the tab's storage id; without a tab none is made and
            // saving is skipped.
            this.serializer = new OBMLSerializer(this, delegate.asTab().getStorageId());
        }
        this.scrollListener.delegate = delegate;
    }

    /**
     * Only loads the entries; the page itself loads later through processPendingRestore.
     */
    @Override
    public final void restoreHistory(ItemHistory items, int unused) {
        this.restorePending = true;
        this.history.load(items);
        EventBus.post(new HistoryRestoredEvent(items.size()));
    }

    /**
     * A new host starts with no frame in flight; the scrollbar bounds are recomputed for it.
     */
    public final void setHost(OBMLViewHost host) {
        this.host = host;
        this.renderScheduled = false;
        updateScrollbarLayout();
    }

    @Override
    public final void find(String text) {
        nativeFind(this.documentHandle, text);
    }

    @Override
    public final void loadUrl(String url, String referrer, NavigationSource source) {
        this.restorePending = false;
        if (url.equals("server:setup")) {
            // The network test starts, and the URL still goes through the normal load, where
            // interception skips it.
            Platform.startNetworkTest();
        }
        a(1, true, false, false, url, referrer, 0L, null, NavigationSource.toLoadType(source));
    }

    /**
     * Downloads a URL directly, with the file name guessed from URL and MIME type and the referer
     * added when given.
     */
    @RetainInClass
    public void a(String url, String mimeType, String referrer) {
        String fileName = DownloadFileNames.guess(null, url, mimeType);
        ServiceLocator.getDownloadManager().add(new ObmlDownload(DownloadFileNames.sanitize(fileName), mimeType,
                url, null, DownloadFileNames.sanitize(fileName), 0L, 0, addReferer(null, referrer),
                this.mode == BrowsingMode.Private), true, this);
    }

    public final void onTextBoxChanged(String fieldId, String text, boolean submit) {
        nativeTextBoxChanged(this.documentHandle, fieldId, text, submit);
    }

    /**
     * Deactivates the previous active view first so at most one is active.
     */
    @Override
    public final void activate(boolean active) {
        if (active != (sActiveView == this)) {
            if (active && sActiveView != null) {
                sActiveView.manager.setActive(sActiveView, false);
            }
            this.manager.setActive(this, active);
        }
    }

    public final void setSelectionEnabled(boolean enable, int x, int y) {
        nativeSelectionEnable(this.documentHandle, enable, x, y);
    }

    @Override
    public final boolean isBookmarkable() {
        // Entries with the bit of value 4 set in flags are not bookmarkable.
        return this.mode != BrowsingMode.Private && this.history.getCurrentIndex() >= 0
                && (this.history.current().flags & 4) == 0;
    }

    /**
     * Applies a position, zoom and animation target and returns false when none changed. A
     * vertical change posts a scroll event, and any move shows scrollbars and reports the scroll
     * percentage.
     */
    public final boolean setScroll(int scrollX, int scrollY, int zoom, int targetX, int targetY, int targetZoom,
            boolean userScroll, boolean forceRender) {
        boolean changed = false;
        boolean moved = !(this.scrollX == scrollX && this.scrollY == scrollY && this.zoom == zoom);
        if (!moved && this.targetX == targetX && this.targetY == targetY && this.targetZoom == targetZoom) {
            if (forceRender) {
                scheduleRender();
            }
        } else {
            int oldScrollY = this.scrollY;
            this.scrollX = scrollX;
            this.scrollY = scrollY;
            this.zoom = zoom;
            this.targetX = targetX;
            this.targetY = targetY;
            this.targetZoom = targetZoom;
            if (this.scrollY != oldScrollY) {
                boolean atTop = this.scrollY <= 0;
                int deltaY = this.scrollY - oldScrollY;
                boolean awayFromBottom = false;
                // Away from the bottom means more than the hideable bar's height of scroll remains
                // below.
                if (this.scrollY > 0 && getMaxScrollY() - this.scrollY > this.hideableBarHeight) {
                    awayFromBottom = true;
                }
                EventBus.post(ScrollEvent.create(atTop, deltaY, userScroll, awayFromBottom));
            }
            updateVisibleArea();
            if (moved) {
                showScrollbars();
            }
            if (moved) {
                // E.g. scrollY 500, viewHeight 800 and maximum 2200 give (500 + 800) * 100 / 3000,
                // about 43 percent.
                this.delegate.onScrollPercentChanged((this.scrollY + this.viewHeight) * 100.0F
                        / (getMaxScrollY() + this.viewHeight));
            }
            changed = true;
        }
        return changed;
    }

    @Override
    public final boolean saveAsFavorite(String url, String title) {
        // The native data is released whether or not the save worked; only a written file is
        // registered.
        long obmlData = nativeGetObmlData(this.documentHandle);
        String path = FileUtils.toPath(FileUtils.createUniqueFile(ProductInfo.getSavedPagesDir()));
        boolean saved = saveObmlData(obmlData, path);
        releaseObmlData(obmlData);
        boolean result;
        if (!saved) {
            result = false;
        } else {
            ContentItem entry = this.history.current();
            // A null URL means the current entry's URL.
            String favoriteUrl = url == null ? entry.getUrl() : url;
            result = FavoriteManager.getInstance().addSavedPage(favoriteUrl, title, path);
        }
        return result;
    }

    public final int getScaledY(int y, int zoom) {
        return nativeGetScaledY(this.documentHandle, y, zoom);
    }

    public final int getScaledX(int x, int y, int zoom) {
        return nativeGetScaledX(this.documentHandle, x, y, zoom);
    }

    @Override
    public final ItemHistory getHistory(boolean unused) {
        // Copies the entries by URL, keeping the current index.
        ItemHistoryList list = new ItemHistoryList(this.history.getCurrentIndex());
        for (int index = 0; index < this.history.size(); index++) {
            ContentItem item = this.history.get(index);
            list.append(SimpleContentItem.withUrl(item, item.getUrl()));
        }
        return list;
    }

    @Override
    public final void goBack() {
        goToOffset(-1);
    }

    @Override
    public final void onExternalText(String text) {
    }

    @Override
    public final boolean canGoToOffset(int offset) {
        return this.history.canMove(offset);
    }

    public final void setTopOffset(int topOffset) {
        this.topOffset = topOffset;
        updateVisibleArea();
        updateScrollbarLayout();
    }

    public final void getTextAreaBoundingBox(int x, int y, int height) {
        nativeGetTextAreaBoundingBox(this.documentHandle, x, y, 1, height, sTmpInts);
    }

    @Override
    public final void onExternalUrl(String url) {
    }

    public final void setInteracting(boolean interacting) {
        if (interacting != this.interacting) {
            this.interacting = interacting;
            updateVisibleArea();
        }
    }

    @Override
    public final boolean canGoBack() {
        return this.history.canMove(-1);
    }

    /**
     * Returns the shared sTmpInts, so read it before another call fills it.
     */
    public final int[] getScreenLocation(int x, int y) {
        this.host.getView().getLocationOnScreen(sTmpInts);
        sTmpInts[0] += getScaledX(x, y, this.zoom) - this.scrollX;
        sTmpInts[1] += getScaledY(y, this.zoom) - this.scrollY;
        return sTmpInts;
    }

    /**
     * The last scroll position that still shows the document bottom, counted from -topInset; with
     * auto-hide, the hideable bar's height is added when it shows or when the overflow is smaller
     * than it. E.g. scaled height 3000, viewHeight 800, topInset 100: maxY 2300, result 2200
     * without the bar.
     */
    public final int getMaxScrollYForZoom(int zoom) {
        int maxY = getScaledY(this.documentHeight, zoom) - (this.viewHeight - this.topInset);
        return (AppServices.getSettingsManager().isToolbarAutoHide()
                && (maxY < this.hideableBarHeight || this.hideableBarShown) ? maxY + this.hideableBarHeight : maxY)
                + -this.topInset;
    }

    /**
     * Activation reads the view size from the host, positions the document and paints unless
     * covered; deactivation leaves the document without telling native. Either way a deferred
     * restore may now run.
     */
    public final void onActiveChanged(boolean active) {
        clearFocusedLink();
        if (active) {
            sActiveView = this;
            this.viewWidth = this.host.getView().getWidth();
            this.viewHeight = this.host.getView().getHeight();
            restoreViewState();
            updateScrollbarLayout();
            if (!sCovered) {
                paintFrame();
            }
        } else {
            leaveDocument(false);
            sActiveView = null;
        }
        processPendingRestore();
    }

    @Override
    public final boolean canGoForward() {
        return this.history.canMove(1);
    }

    /**
     * Enables the native selection at the point only to test it; it is disabled again even if the
     * test throws.
     */
    public final boolean hasSelectionTextAt(int x, int y) {
        try {
            setSelectionEnabled(true, x, y);
            return nativeSelectionHasText(this.documentHandle);
        } finally {
            setSelectionEnabled(false, 0, 0);
        }
    }

    public final int clampZoom(int zoom) {
        return MathUtils.clamp(zoom, this.minZoom, this.maxZoom);
    }

    @Override
    public final void stop() {
        stopLoading(false);
    }

    /**
     * Copies the text at a document point: the native selection is made there only to read it.
     */
    public final void copyTextAt(int x, int y) {
        try {
            setSelectionEnabled(true, x, y);
            String text = nativeSelectionGetText(this.documentHandle);
            if (text != null) {
                ((ClipboardManager) ClipboardUtils.clipboardService).setText(text);
            }
        } finally {
            setSelectionEnabled(false, 0, 0);
        }
    }

    /**
     * Draws the page and the selection handles again after the native selection changed.
     */
    public final void refreshSelection() {
        if (this.activeSelection != null) {
            this.activeSelection.invalidate();
        }
        scheduleRender();
    }

    public final void showSelection(int x, int y) {
        clearFocusedLink();
        this.delegate.showController(new SelectionSettings(this, x, y));
    }

    /**
     * Raises newZoom so the field's text, measured at fit-width zoom, reaches the minimum text
     * size. E.g. text size 20 and minimum 40 give minScale 2; zoom 600 and newZoom 480 give
     * currentScale 1.25, ratio 1.6, so the result is 2 * 480 = 960 before clamping.
     */
    final int getTextInputZoom(int newZoom) {
        int top = getScaledY(this.textBox.y, this.viewWidth);
        int height = getScaledY(this.textBox.y + this.textBox.height, this.viewWidth) - top;
        int textSize = this.textBox.getTextSize(height);
        float minScale = (float) getDimension(R.dimen.obml_min_text_size) / textSize;
        float currentScale = (float) this.zoom / newZoom;
        float max = Math.max(minScale, currentScale);
        float ratio = max / currentScale;
        // Keep the current zoom when the change would be within 10%
        return clampZoom((int) ((!(0.9F < ratio) || !(ratio < 1.1F) ? max : currentScale) * newZoom));
    }

    @Override
    public final void reload() {
        loadHistoryEntry(0, true);
    }

    /**
     * Needs a host.
     */
    final int getDimension(int resId) {
        return this.host.getView().getResources().getDimensionPixelSize(resId);
    }

    /**
     * A null clipboard replaces the range with empty text.
     */
    public final void pasteText(int start, int end) {
        long handle = this.documentHandle;
        CharSequence text = ((ClipboardManager) ClipboardUtils.clipboardService).getText();
        textInputSetText(handle, start, end, text != null ? text.toString() : "");
    }

    @Override
    public final boolean isSavable() {
        return nativeIsSavable(this.documentHandle);
    }

    /**
     * Places the editor over the field at the given zoom, in view pixels relative to the scroll.
     * Width is the larger of the minimum width and the room to the view's right edge, but never
     * wider than the field. With no editor shown the stored box is dropped.
     */
    final void layoutTextInput(int newZoom) {
        if (!this.textInput.isShowing()) {
            this.textBox = null;
        } else if (this.textBox != null) {
            int left = getScaledX(this.textBox.x, this.textBox.y, newZoom);
            int top = getScaledY(this.textBox.y, newZoom);
            int boxWidth = getScaledX(this.textBox.x + this.textBox.width, this.textBox.y, newZoom) - left;
            int width = Math.min(Math.max(getDimension(R.dimen.obml_text_selection_min_width), this.viewWidth - (left - this.scrollX)), boxWidth);
            int height = getScaledY(this.textBox.y + this.textBox.height, newZoom) - top;
            TextInputOverlay input = this.textInput;
            int leftMargin = left - this.scrollX;
            int topMargin = top - this.scrollY;
            int textSize = this.textBox.getTextSize(height);
            // The edit text's margin params are fetched and cleared once, then reused.
            if (input.layoutParams == null) {
                input.layoutParams = (ViewGroup.MarginLayoutParams) input.editText.getLayoutParams();
                ViewUtils.clearMargins(input.layoutParams);
            }
            input.layoutParams.width = width;
            input.layoutParams.height = height;
            input.layoutParams.leftMargin = leftMargin;
            input.layoutParams.topMargin = topMargin;
            input.editText.setTextSize(0, textSize);
            input.editText.requestLayout();
        }
    }

    @Override
    public final boolean isSavedPage() {
        return this.history.hasCurrent() && this.history.current().zoom == 107;
    }

    /**
     * Stops loading, unregisters the serializer and its save, detaches the delegate and static
     * references, closes dialogs and the editor, drops the history and finally removes every
     * queued message for this view.
     */
    @Override
    public final void destroy() {
        stopLoading(false);
        if (this.serializer != null) {
            OBMLSerializer serializer = this.serializer;
            OBMLSerializer.instances.remove(serializer);
            serializer.saveTask.cancel();
        }
        this.delegate = null;
        if (sPendingRenderView == this) {
            sPendingRenderView = null;
        }
        MultiChoiceDialog.dismissCurrent();
        hideTextInput();
        this.documentHandle = 0L;
        this.history.clearEntries();
        ObmlPageManager manager = this.manager;
        if (manager.currentView == this) {
            manager.currentView = null;
        }
        sHandler.removeCallbacksAndMessages(this);
    }

    @RetainInClass
    void i(int unused) {
        // Records the first content time once per timed load.
        if (this.loadStats != null && this.firstContentTime <= 0L && this.loadStartTime != 0L) {
            this.firstContentTime = SystemClock.uptimeMillis();
        }
    }

    @Override
    public final void findNext() {
        nativeFindNext(this.documentHandle);
    }

    @Override
    public final void findPrevious() {
        nativeFindPrevious(this.documentHandle);
    }

    @Override
    public final void cancelFind() {
        nativeCancelFind(this.documentHandle);
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onResume() {
    }

    public native void nativeGLPaint();

    public native gzs nativeGetContextMenuInfo(long handle, int x, int y, int zoom);

    public native void nativeOnTap(long handle, int x, int y, int zoom);

    @Override
    public final PageType getPageType() {
        return PageType.OBML;
    }

    @Override
    public final BrowsingMode getBrowsingMode() {
        return this.mode;
    }

    /**
     * Needs a document and feature 4 enabled.
     */
    @Override
    public final boolean hasMediaLinks() {
        return this.documentHandle == 0L ? false
                : ((FeatureConfig) AppConfig.getInstance().getFeatures()).isEnabled(4)
                        && nativeHasMediaLinks(this.documentHandle);
    }

    /**
     * Starts downloads for the page's media links, skipping links without variants. The second
     * variant is used when high quality is preferred and it exists, else the first.
     */
    @Override
    public final void downloadMediaLinks() {
        hci[] mediaLinks = nativeGetMediaLinks(this.documentHandle);
        if (mediaLinks != null && mediaLinks.length != 0) {
            List<MediaDownloadItem> items = new ArrayList<>(mediaLinks.length);
            boolean lowerBitrate = !MediaDownloadsFragment.preferHighQuality();
            for (hci mediaLink : mediaLinks) {
                if (mediaLink.d != null && mediaLink.d.length > 0) {
                    hcj variant = mediaLink.d[!lowerBitrate && mediaLink.d.length >= 2 ? 1 : 0];
                    items.add(new MediaDownloadItem(mediaLink.b, variant.a, mediaLink.c, variant.b, variant.f,
                            mediaLink.a));
                }
            }
            MediaDownloadStarter.start(items, this.mode == BrowsingMode.Private);
        }
    }

    @Override
    public final void clearFocus() {
        clearFocusedLink();
    }

    @Override
    public final TabControllerListener getDelegate() {
        return this.delegate;
    }

    @Override
    public final PageManager getManager() {
        return this.manager;
    }

    /**
     * Clears targets and animation state and stops gesture scrolling.
     */
    @Override
    public final void stopAnimations() {
        this.targetX = 0;
        this.targetY = 0;
        this.targetZoom = 0;
        this.animFromZoom = 0;
        OBMLGestureHandler handler = getGestureHandler();
        if (handler != null) {
            handler.stopScrolling();
        }
    }

    @Override
    public final PageController getController() {
        // Top-bar movement is forwarded to the scroll listener.
        return this.scrollListener::onTopBarMoved;
    }

    @Override
    public final void resetHistory() {
        // A pending load away from the current entry is stopped before the entries are cleared.
        if (this.pendingOffset != 0) {
            stopLoading(false);
        }
        this.history.clearEntries();
    }

    @Override
    public final long getSavedScroll() {
        // 0 without a current entry.
        return this.history.hasCurrent() ? this.history.current().savedScroll : 0L;
    }

    @Override
    public final CommentListener getCommentListener() {
        return null;
    }
}
