/*
 * Gathers browser usage statistics into a session that is saved as a binary snapshot and handed to
 * an upload worker. The constructor links each event handler to its own buffering sink and queues
 * that sink in pendingQueue, then registers handlers and listeners on the event bus and other app
 * services. Static helpers turn page visits, file types, network state and search settings into
 * stats records. Three sets of tab ids, the pending sessionInfo and launch records, and prefs are
 * state shared across calls. Prefs are null until set outside the constructor, so getPrefs2 throws
 * until then, and onBackgroundTime checks for null before using them.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.opera.android.search.NewSearchBar;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * The constructor stores each new manager in the static instance, so the most recently built one
 * is what instance refers to.
 */
public final class OspManager2 extends PingBase implements OspListener {
    static OspManager2 instance;
    /**
     * 5000 ms. It is the idle timer's timeout, and one second more (6000 ms) is passed to
     * OspPrefs.
     */
    private static final long timeoutMillis = TimeUnit.SECONDS.toMillis(5L);
    /**
     * Each holder computes its value on the first get() through create(), using the app context
     * from ServiceLocator.
     */
    static final LazyHolder<String> httpsHandlerPackage;
    static final LazyHolder<String> httpHandlerPackage;
    static final LazyHolder<OspBrowserType> browserPackageType;

    static {
        // The package of the default activity for a VIEW intent on the https scheme, or "none"
        // when nothing resolves.
        httpsHandlerPackage = LazyHolder.of(new LazyHolder() {
            @Override
            protected final Object create() {
                return resolveHandlerPackage("https://");
            }
        });
        httpHandlerPackage = LazyHolder.of(new LazyHolder() {
            @Override
            protected final Object create() {
                return resolveHandlerPackage("http://");
            }
        });

        // Compares the app's own package with both resolved handlers. For example, if only the
        // https handler matches, the result is HTTPS; if both match, BOTH. Getting this value also
        // resolves both scheme holders.
        browserPackageType = LazyHolder.of(new LazyHolder() {
            @Override
            protected final Object create() {
                Context context = ServiceLocator.getAppContext();
                boolean isHttpsHandler = context.getPackageName().equals(httpsHandlerPackage.get());
                boolean isHttpHandler = context.getPackageName().equals(httpHandlerPackage.get());
                if (isHttpHandler && isHttpsHandler) {
                    return OspBrowserType.BOTH;
                } else if (isHttpHandler) {
                    return OspBrowserType.HTTP;
                } else if (isHttpsHandler) {
                    return OspBrowserType.HTTPS;
                } else {
                    return OspBrowserType.NONE;
                }
            }
        });

    }

    final Scheduler scheduler;
    final ExecutorService executorService;
    final ThrowingSupplier<Integer> idSupplier;
    final Dispatcher eventBus = Dispatcher.create();
    /**
     * On each tick the session is saved asynchronously with false as the argument; the timer is
     * built with the 5000 ms timeout.
     */
    final IdleTimer idleTimer = new IdleTimer(timeoutMillis) {
        @Override
        public final void onTick() {
            session.saveAsync(false);
        }
    };
    final StatsFileStore fileStore;
    final OspController controller = new OspController(this, (byte) 0);
    /** Who installed the app, and from which campaign. */
    final Identity identity = new Identity(ServiceLocator.getAppContext());
    /**
     * Decodes snapshot bytes into records through the controller; decodeSnapshot uses it.
     */
    final RecordReader parser = new RecordReader(controller);
    final OspSession session;
    final SearchUrlTracker urlTracker = new SearchUrlTracker((byte) 0);

    /**
     * Ids of tabs showing an internal page. Only updateInternalPageSet adds to it, and it posts a
     * count of kind 4 each time an id is newly added.
     */
    Set<Integer> contextIdSet = new HashSet<>();
    /**
     * Ids of finished tabs rendered by the OBML engine; their count is posted with kind 0.
     */
    Set<Integer> viewContextSet = new HashSet<>();
    /**
     * Ids of finished tabs rendered by Webview; their count is posted with kind 1.
     */
    Set<Integer> viewIdSet = new HashSet<>();
    /**
     * Holds the buffering sink of each handler created through registerHandler, in creation order.
     */
    final PendingQueue pendingQueue = new PendingQueue((byte) 0);
    /**
     * Stays null until assigned outside the constructor. getPrefs2 throws while it is null.
     */
    OspPrefs prefs;
    /**
     * Created by getOrCreateSessionInfo and cleared by postSessionInfo, so each post starts the
     * next block fresh.
     */
    ItemBlock sessionInfo;
    /**
     * Reset to 0 by resetPending.
     */
    int retryCount;
    boolean isEnabled = true;
    private final Gate gate;
    private final TabEventListener eventListener;

    /**
     * The order matters: instance is set and the session is built before any handler is created,
     * and every handler shares one ControllerAdapter and one UrlMatchHandler.
     */
    protected OspManager2(String statsFile,
                          StatsFileStore fileStore,
                          Scheduler scheduler,
                          ExecutorSource executorSource,
                          ThrowingSupplier<Integer> idSupplier,
                          Executor executor) {
        super(statsFile, PingType.OSP);
        this.gate = new Gate();
        this.fileStore = fileStore;
        // The object is published through instance before the rest of the constructor has run.
        instance = this;
        this.scheduler = scheduler;
        this.executorService = new ExecutorWrapper(executorSource.create());
        this.idSupplier = idSupplier;
        ControllerAdapter controllerAdapter = new ControllerAdapter(controller);
        this.session = new OspSession(this, controllerAdapter);
        // The prefs timeout is one second longer than the idle timer's, 5000 + 1000 = 6000 ms.
        OspPrefs prefs = new OspPrefs("BinaryOSP", timeoutMillis + TimeUnit.SECONDS.toMillis(1L), executor);
        Source prefSource;
        // prefs.state is 1-based, hence the - 1 when indexing the switch map. Cases 1 and 2 defer
        // reading to prefs.supplier, and any other case emits the prefs object itself.
        switch (OspPrefsSwitchMap.stateCases[prefs.state - 1]) {
            case 1:
            case 2:
                prefSource = Source.of(prefs.supplier::get);
                break;
            default:
                ObjectChecks.requireNonNull(prefs, "value is null");
                prefSource = SourceHooks.onAssembly(new JustSource(prefs));
                break;
        }

        // The callback receives whatever the source chosen above emits.
        prefSource.subscribe(new AccountLoadCallback(this));
        SearchEngineMatcher engineMatcher = new SearchEngineMatcher();
        UrlMatchHandler urlMatchHandler = new UrlMatchHandler(this, controllerAdapter, engineMatcher);
        // Each handler gets its own sink. registerHandler points the sink at the handler and
        // queues it, and returns the handler so it can be stored or registered in the same
        // expression.
        BufferingSink startPageSink = new BufferingSink();
        StartPageEventHandler startPageHandler = registerHandler(startPageSink, new StartPageEventHandler(this, startPageSink, controllerAdapter, urlMatchHandler, ServiceLocator.getPushHandler(), (byte) 0));
        this.handlers.add(startPageHandler);
        // The subscriber is registered alone, with no sink in front of it.
        EventBus.register(new EventBusSubscriber((byte) 0));
        BufferingSink tabLoadSink = new BufferingSink();
        EventBus.register(registerHandler(tabLoadSink, new TabLoadHandler(tabLoadSink, controllerAdapter, urlMatchHandler)));
        BufferingSink tabEventSink = new BufferingSink();
        // The tab event listener is only kept here. setEnabled registers and unregisters it on the
        // event bus.
        this.eventListener = registerHandler(tabEventSink, new TabEventListener(tabEventSink, urlMatchHandler));
        ServiceLocator.getMediaPlayer().addListener(this.urlTracker);
        ServiceLocator.getActivityTracker().addListener(new ListenerAdapter(this, (byte) 0));
        MemoryTrimmer.register(new Runnable() {
            @Override
            public final void run() {
                SearchEngineManager.getInstance().addListener(new TimeSyncListener((byte) 0));
            }
        }, 16);

        // Writes the first start date once, on a background thread. The date is eight digits, year
        // then month then day, formatted in the US locale so the digits do not depend on the
        // device language. Later runs find the key and leave it as it is.
        TaskHelper.runTask(new AsyncTask() {
            @Override
            protected final Object doInBackground(Object[] objects) {
                SharedPreferences sharedPreferences = ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS);
                String firstStartDate = sharedPreferences.getString("first_start_date", null);

                if (firstStartDate == null) {
                    String formattedDate = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
                    sharedPreferences.edit().putString("first_start_date", formattedDate).apply();
                }
                return null;
            }
        }, new Void[0]);

        // Called at the end of construction, after every handler and listener is in place.
        PingUploader.ensurePingSync();
    }

    /**
     * Maps a download file type to its stats category. VIDEO and VIDEO_STREAM both become VIDEO,
     * and any type not listed becomes OTHER.
     */
    static OspFileType toOspFileType(FileType fileType) {
        OspFileType type;
        switch (fileType) {
            case AUDIO:
                type = OspFileType.AUDIO;
                break;
            case VIDEO:
            case VIDEO_STREAM:
                type = OspFileType.VIDEO;
                break;
            case APP:
                type = OspFileType.APP;
                break;
            case IMAGE:
                type = OspFileType.IMAGE;
                break;
            case TEXT:
                type = OspFileType.TEXT;
                break;
            case PDF:
                type = OspFileType.PDF;
                break;
            case ARCHIVE:
                type = OspFileType.ARCHIVE;
                break;
            default:
                type = OspFileType.OTHER;
                break;
        }
        return type;
    }

    /**
     * Copies the visit's state, origin, count (field 2) and detail, then stores the duration in
     * field 4. For example, a start of 1000 and an end of 4500 give 3500.
     */
    static VisitRecord toVisitRecord(PageVisit visit) {
        VisitRecord record = new VisitRecord();
        record.setState(visit.state.statsValue);
        record.setOrigin(visit.origin.statsValue);
        record.put(2, visit.count);
        record.setDetail(visit.detail);
        long duration;
        // A visit that ends by going to the background is recorded without a duration.
        if (visit.state == VisitState.GoingBackground) {
            duration = 0L;
        } else {
            // A visit still open is closed at the current time. This writes back into the visit,
            // so later calls measure to the same end.
            if (visit.endTime == null) {
                visit.endTime = System.currentTimeMillis();
            }
            duration = visit.endTime - visit.startTime;
        }
        record.put(4, duration);
        return record;
    }

    /**
     * When the batch has no list, an empty one is installed and read back through the getter, so
     * the caller always adds to the batch's own list.
     */
    static List<VisitRecord> ensureRecords(VisitBatch batch) {
        List<VisitRecord> records = batch.getRecords();
        if (records == null) {
            batch.setRecords(new ArrayList());
            records = batch.getRecords();
        }
        return records;
    }

    /**
     * Null in gives null out. Otherwise each flag's name is lower-cased in the US locale and the
     * list is sorted, so a set of B and A gives ["a", "b"] whatever the set's iteration order.
     */
    static List<String> toSortedNames(Set<OspFlag> flags) {
        List<String> names;
        if (flags == null) {
            names = null;
        } else {
            names = new ArrayList<>(flags.size());
            for (OspFlag flag : flags) {
                names.add(flag.toString().toLowerCase(Locale.US));
            }
            Collections.sort(names);
        }
        return names;
    }

    /**
     * Links the sink to the handler and gives it a RetryTask on this manager to run when it
     * flushes. Both must be set before the sink is queued in pendingQueue.
     */
    private <T extends BaseHandler> T registerHandler(BufferingSink sink, T handler) {
        sink.next = handler;
        sink.onFlush = new RetryTask(this);
        pendingQueue.items.add(sink);
        return handler;
    }

    static void fillReport(ReportEvent event, boolean flag, String text, ReportStatus status) {
        event.setFlag(flag);
        event.setText(text);
        event.setStatus(status);
    }

    /**
     * An engine that is neither custom nor default gets type 8, and it can also get a category
     * type below. A custom engine gets 9 and no category. With the new search bar enabled, the
     * selected category is lower-cased and mapped; for example, a default engine with "_Images_"
     * gets type 1. Unknown categories add nothing.
     */
    static void addSearchTypes(SearchEvent event) {
        SearchEngineManager manager = SearchEngineManager.getInstance();
        SearchEngineState engine = manager.currentEngine;
        if (!engine.isCustom() && !engine.isDefault()) {
            event.addSearchType(8);
        }
        if (engine.isCustom()) {
            event.addSearchType(9);
        } else if (NewSearchBar.isEnabled()) {
            switch (manager.selectedCategory.toLowerCase()) {
                case "_web_":
                    event.addSearchType(6);
                    break;
                case "_images_":
                    event.addSearchType(1);
                    break;
                case "_shopping_":
                    event.addSearchType(4);
                    break;
                case "_video_":
                    event.addSearchType(5);
                    break;
                case "_news_":
                    event.addSearchType(2);
                    break;
                case "_apps_":
                    event.addSearchType(0);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Because && binds tighter than ||, a tab is updated when it is unfinished, has failed, or has
     * a non-empty URL that is not internal. A finished tab that did not fail and has an empty or
     * internal URL leaves both sets as they are.
     */
    static void updateTabSets(OspManager2 manager, TabInfo tab) {
        if (!tab.finished || tab.failed || !TextUtils.isEmpty(tab.url) && !UrlUtils.isInternalUrl(tab.url)) {
            // The id leaves both engine sets first, so a tab that changed engine is counted only
            // once.
            manager.viewContextSet.remove(tab.id);
            manager.viewIdSet.remove(tab.id);
            // Only finished tabs are added back. This covers a failed load or one ending on an
            // external URL, and the posted count is the set's new size.
            if (tab.finished) {
                switch (tab.renderInfo.engine) {
                    case Webview:
                        manager.viewIdSet.add(tab.id);
                        EventBus.post(new TabCountEvent(1, manager.viewIdSet.size(), (byte) 0));
                        break;
                    case OBML:
                        manager.viewContextSet.add(tab.id);
                        EventBus.post(new TabCountEvent(0, manager.viewContextSet.size(), (byte) 0));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * The count is posted only when add() returns true, so repeating the same tab id posts
     * nothing. Removing an id never posts.
     */
    static void updateInternalPageSet(OspManager2 manager, String url, int tabId, boolean excluded) {
        if (!excluded && UrlUtils.isInternalUrl(url)) {
            if (manager.contextIdSet.add(tabId)) {
                EventBus.post(new TabCountEvent(4, manager.contextIdSet.size(), (byte) 0));
            }
        } else {
            manager.contextIdSet.remove(tabId);
        }
    }

    /**
     * A tab was opened or closed: an internal page in an open tab is counted, and a closed tab
     * leaves every set.
     */
    static void notifyTabState(OspManager2 manager, int tabId, String url, boolean added) {
        // Passing !added as excluded means a closed tab is always removed from contextIdSet,
        // whatever its URL.
        updateInternalPageSet(manager, url, tabId, !added);
        if (!added) {
            manager.viewContextSet.remove(tabId);
            manager.viewIdSet.remove(tabId);
        }
    }

    /**
     * Asks the package manager for the default activity for a VIEW intent on the scheme. A
     * NullPointerException from that lookup, a missing activity or an empty package name all give
     * "none".
     */
    private static String resolveHandlerPackage(String scheme) {
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(scheme));
        Context appContext = ServiceLocator.getAppContext();
        ResolveInfo resolveInfo = null;

        try {
            PackageManager pm = appContext.getPackageManager();
            resolveInfo = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        } catch (NullPointerException e) {
        }

        String packageName;
        if (resolveInfo != null && resolveInfo.activityInfo != null && !TextUtils.isEmpty(resolveInfo.activityInfo.packageName)) {
            packageName = resolveInfo.activityInfo.packageName;
        } else {
            packageName = "none";
        }

        return packageName;
    }

    /** A save starts: the events counted toward the next one count from zero again. */
    static void resetPending(OspManager2 manager) {
        manager.retryCount = 0;
    }

    /**
     * Only forwards to AvroStats.
     */
    static void recordAttempt() {
        AvroStats.recordAttempt();
    }

    /**
     * With false, save records the attempt and starts the upload worker without writing a
     * snapshot.
     */
    static void flushSync(OspManager2 manager) {
        manager.save(false);
    }

    /**
     * Field 0 is the connection type and field 1 its subtype. On Wi-Fi the connection is "wifi";
     * otherwise it is the operator name, and it is left unset when that name is empty.
     */
    static NetworkStats buildNetworkStats() {
        ConnectionInfo connection = NetworkUtils.getConnectionInfo();
        IpAddress[] addresses = IpAddresses.list();
        NetworkStats stats = new NetworkStats();
        stats.put(0, connection.getType());
        stats.put(1, connection.getSubtype());
        if (connection.isWifi()) {
            stats.setConnection("wifi");
        } else {
            String operatorName = DeviceInfo.getOperatorName();
            if (!TextUtils.isEmpty(operatorName)) {
                stats.setConnection(operatorName);
            }
        }
        boolean hasVersion6;
        boolean hasVersion4;
        // Fields 3 and 4 record whether any IPv4 or IPv6 address exists. Field 5 is true only when
        // every address is global; with no addresses it is false. For example, a global v4 address
        // plus a non-global v6 address give true, true, false.
        if (addresses != null && addresses.length > 0) {
            boolean allGlobal = true;
            hasVersion6 = false;
            hasVersion4 = false;
            for (IpAddress address : addresses) {
                if (address.version == 4) {
                    hasVersion4 = true;
                } else if (address.version == 6) {
                    hasVersion6 = true;
                }
                if (!address.isGlobal) {
                    allGlobal = false;
                }
            }
            stats.put(5, allGlobal);
        } else {
            stats.put(5, false);
            hasVersion6 = false;
            hasVersion4 = false;
        }
        stats.put(3, hasVersion4);
        stats.put(4, hasVersion6);
        return stats;
    }

    /**
     * Field 4 holds the time the block was first requested, not the time it is posted.
     */
    static ItemBlock getOrCreateSessionInfo(OspManager2 manager) {
        if (manager.sessionInfo == null) {
            manager.sessionInfo = new ItemBlock();
            manager.sessionInfo.put(4, System.currentTimeMillis());
        }
        return manager.sessionInfo;
    }

    /**
     * Must run on the main thread after prefs are set, since getPrefs2 asserts the one and throws
     * without the other.
     */
    final void updateLastActiveTime() {
        OspPrefs prefs = this.getPrefs2();
        prefs.putLong("OspLastActiveTime", System.currentTimeMillis()).apply();
    }

    /**
     * Posts the current block and forgets it, so the next getOrCreateSessionInfo starts a new one
     * with a new timestamp.
     */
    static void postSessionInfo(OspManager2 manager) {
        EventBus.post(manager.sessionInfo);
        manager.sessionInfo = null;
    }

    /**
     * Returns null when reading fails, so callers must check for it.
     */
    final FieldRecord decodeSnapshot(byte[] snapshotData) {
        FieldRecord record = OspController.createRecord();
        try {
            InputStream stream = new ByteArrayInputStream(snapshotData);
            this.parser.readInto(stream, record);
        } catch (IOException e) {
            return null;
        }
        return record;
    }

    final OspPrefs getPrefs2() {
        // The thread check comes before the null check, so a call from another thread fails on
        // that assertion first.
        ThreadChecker.assertMainThread();
        if (this.prefs == null) {
            throw new IllegalStateException("getPrefs() called before initialization finished.");
        }
        return this.prefs;
    }

    /**
     * -5 counts as success, and any code from 0 upward is recorded as a failure with that code. -1
     * to -4 and -7 each map to their own failure counter, and any other negative code records
     * nothing. For example, 3 calls recordFailure(3).
     */
    final void handleCommand(int command, long value) {
        boolean isSuccess = command == -5;
        if (isSuccess) {
            AvroStats.recordSuccess();
        } else if (command >= 0) {
            AvroStats.recordFailure(command);
        } else {
            switch (command) {
                case -1:
                    AvroStats.recordUuidFailure();
                    break;
                case -2:
                    AvroStats.recordTimeoutFailure();
                    break;
                case -3:
                    AvroStats.recordConnectFailure();
                    break;
                case -4:
                    AvroStats.recordCommFailure();
                    break;
                default:
                    break;
                case -7:
                    AvroStats.recordInterruptFailure();
            }
        }

        Object successStr = isSuccess;
        // Whatever the command, the value is added to the attribute map of a new record's detail
        // in the session store.
        AttributeRecord record = this.session.getStore().newRecord().getOrCreateDetail();
        AttributeMap map = record.getMutableAttributeMap();
        Long processTime = value;
        map.add(processTime);
    }

    @Override
    public final void onTrafficUpdate(long bytesReceived) {
        // The received byte count is posted on the event bus as a TRAFFIC timed event.
        IdLongPair pair = new IdLongPair(TimedEventType.TRAFFIC, bytesReceived, (byte) 0);
        EventBus.post(pair);
    }

    @Override
    final void setEnabled(boolean enabled) {
        // Enabling and disabling are paired, so each registration here is undone when stats are
        // turned off.
        super.setEnabled(enabled);
        if (enabled) {
            EventBus.register(this.eventListener);
            ListenerHub.getInstance().listeners.add(this);
        } else {
            EventBus.unregister(this.eventListener);
            ListenerHub.getInstance().listeners.remove(this);
        }
    }

    @Override
    final void onBackgroundTime(long time) {
        // From here on the app no longer counts as a cold start.
        isColdStart = false;
        IdLongPair pair = new IdLongPair(TimedEventType.BACKGROUND, time, (byte) 0);
        EventBus.post(pair);
        // Prefs may not be set yet; without this check getPrefs2 would throw.
        if (prefs != null) {
            this.updateLastActiveTime();
        }

        // The EnableCallback is scheduled on this manager's own dispatcher, and the task has to be
        // started explicitly.
        Task task = eventBus.schedule(new EnableCallback(this));
        task.start();
    }

    /**
     * When save is true, any pending delayed save is cancelled and the snapshot is written under
     * the session permit. A write failure is swallowed, but the permit is still released and the
     * upload worker still starts.
     */
    final void save(boolean save) {
        AvroStats.recordScheduled();
        if (save) {
            OspSession session = this.session;
            try {
                // Uninterruptible, so an interrupt cannot skip the write; the finally below always
                // releases the permit.
                session.permit.acquireUninterruptibly();
                // Cancelling the delayed save first keeps it from writing again right after this
                // one.
                if (session.pendingTask != null) {
                    ThreadChecker.cancel(session.pendingTask);
                    session.pendingTask = null;
                }
                session.resetSession();
                FieldRecord record = session.store.getRecord();
                try {
                    // The record is refreshed only after the commit succeeds.
                    byte[] bytes = session.serialize(record);
                    // Writes the serialized bytes under the session's cache key and commits them.
                    // The byte length is passed on to refreshIfNeeded.
                    session.owner.fileStore.write(session.cacheKey, bytes).commit();
                    session.refreshIfNeeded(record, bytes.length, false);
                } catch (IOException e) {
                }
            } finally {
                session.permit.release();
            }
            PingUploader.startUploadWorker();
        } else {
            // Without a write, only the upload worker is started.
            PingUploader.startUploadWorker();
        }
    }

    // The members below serve StartPageEventHandler.

    final RecordFactory recordFactory = new RecordFactory();
    /**
     * Session state shared with StartPageEventHandler.
     */
    final SessionState sessionTracker = new SessionState();
    /**
     * True from process start until the app first goes to the background.
     */
    boolean isColdStart = true;
    /**
     * Null until getLaunchRecord creates it, and reset to null by submitLaunchRecord.
     */
    private LaunchRecord launchRecord;

    /**
     * The launch record being filled in, created when none is pending.
     */
    final LaunchRecord getLaunchRecord() {
        if (launchRecord == null) {
            launchRecord = new LaunchRecord();
        }
        return launchRecord;
    }

    /**
     * Posts the pending launch record, so the stats file it, and starts a new one on next use.
     */
    final void submitLaunchRecord() {
        EventBus.post(getLaunchRecord());
        launchRecord = null;
    }

    static AppState getAppState() {
        // Fills a RunningAppProcessInfo for this process. A lower importance value means more
        // important, so anything at or below IMPORTANCE_FOREGROUND counts as foreground.
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                ? AppState.FOREGROUND : AppState.BACKGROUND;
    }

    static void populateQueryRecord(QueryRecord record, boolean start, String query, String origin) {
        record.setStart(start);
        record.setQuery(query);
        record.setOrigin(origin);
    }

    static List<String> getHistoryEntries(UrlHistory history) {
        // Returns the history's own list, so changes made through it change the history.
        return history.entries;
    }

    static String toHistoryEntry(HistoryEvent event) {
        // A history event is represented only by its URL.
        return event.url;
    }

    /**
     * The tab open is already counted in tabStats; nothing in the tree says what more is done.
     */
    static void updateTabStats(TabStats tabStats) {
    }

    /**
     * A selected tab's page. Nothing in the tree says what is recorded of it.
     */
    final void recordPageOpen(String url, String title, boolean restored) {
    }

    /**
     * A page opened, or a selected tab's page. Nothing in the tree says what is recorded of it.
     */
    final void onOpenFavoriteOrPage(Object page) {
    }

    /**
     * Creating the settings manager reads the stored settings.
     */
    final void ensureSettingsLoaded() {
        AppServices.getSettingsManager();
    }

    /**
     * Stats values are lower-case names.
     */
    static String toStatsSource(String source) {
        return source != null ? source.toLowerCase(Locale.US) : null;
    }

    /**
     * Null passes through; any other value is lower-cased in the US locale, the same as
     * toStatsSource.
     */
    static String convertCategory(String category) {
        return category != null ? category.toLowerCase(Locale.US) : null;
    }

    /**
     * Switch maps of StartPageEventHandler. The enum maps give the case number of each constant (0,
     * the default case, for constants not listed); the int maps give the case of each 1-based int
     * constant, which is the constant itself. The open reasons of a selected tab are navigation
     * sources, numbered in their declaration order.
     */
    static final class SwitchMaps {
        /**
         * Each array is sized by its enum's value count and starts at all zeros, so a constant
         * without an entry selects the default case.
         */
        static final int[] startPageLayout = new int[StartPageLayout.values().length];
        static final int[] notificationSdk = new int[NotificationSdk.values().length];
        static final int[] uiAction = new int[UiAction.values().length];
        static final int[] pageCategory = new int[PageCategory.values().length];
        static final int[] openReason = new int[NavigationSource.values().length];
        static final int[] channelType = new int[ChannelType.values().length];
        static final int[] connectionState = new int[ConnectionState.values().length];
        static final int[] pageFeature = new int[PageFeature.values().length];
        static final int[] networkType = new int[NetworkType.values().length];
        static final int[] loadKind = new int[LoadKind.values().length];
        static final int[] promptKind = new int[PromptKind.values().length];
        static final int[] feedRequestType = new int[FeedRequestType.values().length];
        static final int[] feedResult = new int[FeedResult.values().length];
        // toggle kinds
        static final int[] toggleKinds = {1, 2};
        // update dialog buttons
        static final int[] updateDialogButtons = {1, 2};
        // transfer kinds
        static final int[] transferKinds = {1, 2};
        // channel event kinds
        static final int[] channelEventKinds = {1, 2, 3};
        // permission states
        static final int[] permissionStates = {1, 2};
        // prompt buttons
        static final int[] promptButtons = {1, 2, 3};
        // card kinds
        static final int[] cardKinds = {1, 2, 3};
        // tile kinds
        static final int[] tileKinds = {1, 2, 3};
        // preference scopes
        static final int[] preferenceScopes = {1, 2, 3};
        // preference categories
        static final int[] preferenceCategories = {1, 2, 3, 4, 5};
        // preference actions
        static final int[] preferenceActions = {1, 2, 3, 4};
        // return targets
        static final int[] returnTargets = {1, 2, 3};
        // WebView states
        static final int[] webViewStates = {1, 2};
        // bottom sheet actions
        static final int[] bottomSheetActions = {1, 2, 3, 4, 5, 6, 7, 8, 9};

        static {
            // Fills the enum maps by ordinal. For example, NavigationSource.Ad gets 7, and
            // PageFeature constants other than MediaLinks stay 0.
            startPageLayout[StartPageLayout.DISCOVER.ordinal()] = 1;
            startPageLayout[StartPageLayout.NEWSFEED.ordinal()] = 2;
            startPageLayout[StartPageLayout.NONE.ordinal()] = 3;
            notificationSdk[NotificationSdk.APPBOY.ordinal()] = 1;
            notificationSdk[NotificationSdk.NEWSFEED.ordinal()] = 2;
            notificationSdk[NotificationSdk.FIREBASE.ordinal()] = 3;
            uiAction[UiAction.ACTION_1.ordinal()] = 1;
            uiAction[UiAction.ACTION_2.ordinal()] = 2;
            uiAction[UiAction.ACTION_3.ordinal()] = 3;
            uiAction[UiAction.ACTION_4.ordinal()] = 4;
            uiAction[UiAction.ACTION_5.ordinal()] = 5;
            uiAction[UiAction.ACTION_6.ordinal()] = 6;
            uiAction[UiAction.ACTION_7.ordinal()] = 7;
            uiAction[UiAction.ACTION_8.ordinal()] = 8;
            uiAction[UiAction.ACTION_9.ordinal()] = 9;
            uiAction[UiAction.ACTION_10.ordinal()] = 10;
            uiAction[UiAction.ACTION_11.ordinal()] = 11;
            uiAction[UiAction.ACTION_12.ordinal()] = 12;
            uiAction[UiAction.ACTION_13.ordinal()] = 13;
            uiAction[UiAction.ACTION_14.ordinal()] = 14;
            uiAction[UiAction.ACTION_15.ordinal()] = 15;
            uiAction[UiAction.ACTION_16.ordinal()] = 16;
            uiAction[UiAction.ACTION_17.ordinal()] = 17;
            uiAction[UiAction.ACTION_18.ordinal()] = 18;
            uiAction[UiAction.ACTION_19.ordinal()] = 19;
            pageCategory[PageCategory.NEWS.ordinal()] = 1;
            pageCategory[PageCategory.VIDEO.ordinal()] = 2;
            pageCategory[PageCategory.OTHER.ordinal()] = 3;
            openReason[NavigationSource.Link.ordinal()] = 1;
            openReason[NavigationSource.Typed.ordinal()] = 2;
            openReason[NavigationSource.UiLink.ordinal()] = 3;
            openReason[NavigationSource.SearchQuery.ordinal()] = 4;
            openReason[NavigationSource.SearchSuggestion.ordinal()] = 5;
            openReason[NavigationSource.External.ordinal()] = 6;
            openReason[NavigationSource.Ad.ordinal()] = 7;
            channelType[ChannelType.PRIMARY.ordinal()] = 1;
            channelType[ChannelType.SECONDARY.ordinal()] = 2;
            channelType[ChannelType.TERTIARY.ordinal()] = 3;
            connectionState[ConnectionState.CONNECTED.ordinal()] = 1;
            connectionState[ConnectionState.CONNECTING.ordinal()] = 2;
            connectionState[ConnectionState.DISCONNECTED.ordinal()] = 3;
            pageFeature[PageFeature.MediaLinks.ordinal()] = 1;
            networkType[NetworkType.WIFI.ordinal()] = 1;
            networkType[NetworkType.CELLULAR_2G.ordinal()] = 2;
            networkType[NetworkType.CELLULAR_3G.ordinal()] = 3;
            networkType[NetworkType.CELLULAR_4G.ordinal()] = 4;
            loadKind[LoadKind.FIRST.ordinal()] = 1;
            loadKind[LoadKind.REPEAT.ordinal()] = 2;
            promptKind[PromptKind.ALERT.ordinal()] = 1;
            promptKind[PromptKind.CONFIRM.ordinal()] = 2;
            promptKind[PromptKind.CUSTOM.ordinal()] = 3;
            feedRequestType[FeedRequestType.HOME.ordinal()] = 1;
            feedRequestType[FeedRequestType.CATEGORY.ordinal()] = 2;
            feedRequestType[FeedRequestType.STREAM.ordinal()] = 3;
            feedRequestType[FeedRequestType.VIDEO.ordinal()] = 4;
            feedRequestType[FeedRequestType.LOCAL.ordinal()] = 5;
            feedRequestType[FeedRequestType.TRENDING.ordinal()] = 6;
            feedRequestType[FeedRequestType.CHANNEL.ordinal()] = 7;
            feedRequestType[FeedRequestType.LOAD_MORE.ordinal()] = 8;
            feedResult[FeedResult.FRESH.ordinal()] = 1;
            feedResult[FeedResult.CACHED.ordinal()] = 2;
            feedResult[FeedResult.CACHED_STALE.ordinal()] = 3;
            feedResult[FeedResult.CACHED_FALLBACK.ordinal()] = 4;
        }
    }
}
