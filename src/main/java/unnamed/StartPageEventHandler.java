/*
 * Turns events delivered by the event bus into statistics, reached through StatsProvider. Each
 * handler either bumps a numbered counter slot, builds a record and appends it to a list, or
 * writes a value into session.getPrefs2(). Most handlers stand alone, but a few share fields. The
 * page field from onPageChanged feeds onReload, onUiAction and onPageScroll. startupRecord links
 * onStartup, onLaunch and onHeadlineRendered. saveDataMode and the last tab types carry state
 * between events, and the stored "StatsCurrentSessionStart" pairs onSessionStart with onSessionEnd
 * to measure session length.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import com.opera.android.browser.obml.Font;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.settings.NewsSettingsFragment;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

final class StartPageEventHandler extends StatsEventListener {

    /**
     * Entry point to every statistics container the handlers write into; the handlers never
     * replace it.
     */
    private final StatsProvider statsProvider;
    /**
     * Created and registered at most once, by onBrowserReady; null until the first browser-ready
     * event.
     */
    private HomescreenListener homescreenListener;
    private FavoriteListener favoriteListener;
    /**
     * Holds the id of the tab last handled; onTabSelected compares against it to skip reselecting
     * the same tab, and onTabId may overwrite it.
     */
    private final PageListener tabState;
    /**
     * Last page reported by onPageChanged; null until then, and handlers that read it (onReload,
     * onUiAction, onPageScroll) treat null as no page.
     */
    private PageInfo page;
    /**
     * Named timers "startup#ui", "startup#core" and "startup#news" are stopped or read through
     * this to fill the startup timing record.
     */
    private final PushHandler timer;
    /**
     * Last path segments already written to the visited-path list; keyed on the segment alone, so
     * the same segment seen under a second domain is not recorded again.
     */
    private final HashSet<String> seenPaths = new HashSet<>();
    /**
     * True between a MediaLinks shown event and the matching hidden event, so repeated shown
     * events add only one content-source record.
     */
    private boolean mediaLinksShown;
    /**
     * Startup timing still being filled; non-null from onStartup until it is appended to the
     * startup timings or posted after the 30-second delay.
     */
    StartupTiming startupRecord;
    /**
     * Uptime in milliseconds at the first, incomplete headline render; 0 means no such render has
     * been seen for the current startup record.
     */
    private long newsStartTime;
    /**
     * Last tab type written as a primary tab switch; cleared when a count event arrives so the
     * next type event always writes a record.
     */
    private TabType primaryTabType;
    /**
     * Same role as primaryTabType for the secondary tab position, maintained by onSecondaryTab.
     */
    private TabType secondaryTabType;
    /**
     * True when the latest SavingsModeEvent carried any mode other than OFF; read by
     * getDataSaverState.
     */
    private boolean saveDataMode;
    final OspManager2 session;

    /**
     * Only stores its collaborators; the EventSink goes to the superclass, which the listener base
     * uses for delivery.
     */
    private StartPageEventHandler(OspManager2 session, EventSink eventBus, StatsProvider statsProvider,
                                  PageListener tabState, PushHandler timer) {
        super(eventBus);
        this.session = session;
        this.statsProvider = statsProvider;
        this.tabState = tabState;
        this.timer = timer;
    }

    /**
     * The marker byte is ignored; this overload only exposes the private constructor outside the
     * class.
     */
    StartPageEventHandler(OspManager2 session, EventSink eventBus, StatsProvider statsProvider,
                          PageListener tabState, PushHandler timer, byte marker) {
        this(session, eventBus, statsProvider, tabState, timer);
    }

    /**
     * The forced setting wins over the event-driven flag. For example, forceDataSaver false with
     * saveDataMode true gives ON, and forceDataSaver true gives FORCED whatever saveDataMode
     * holds.
     */
    private DataSaverState getDataSaverState() {
        return AppServices.getSettingsManager().forceDataSaver ? DataSaverState.FORCED : saveDataMode ? DataSaverState.ON : DataSaverState.OFF;
    }

    /**
     * Counts the item against counter slot tabId only when its type is "video", then adds length
     * to the per-source ContentCounter. Callers pass (101, 1) for clicks and (102, 0) for
     * impressions, so an impression creates the source entry but adds nothing to it.
     */
    private void recordContentView(int tabId, int length, ContentEvent item) {
        // The constant goes first in equals, so a null item type simply fails the test.
        if ("video".equals(item.type))
            statsProvider.getSessionStats().getCounters().increment(tabId);

        Map<String, ContentCounter> downloads = statsProvider.getContentStats().getCountersByKey();
        ContentCounter stats = downloads.get(item.source);
        // The first event for a source creates its counter and stores it in the map, so later
        // events for that source accumulate into the same object.
        if (stats == null) {
            RecordFactory factory = session.recordFactory;
            stats = new ContentCounter();
            downloads.put(item.source, stats);
        }
        stats.add(length);
    }

    /**
     * Shared by onPageFeatureShown and onPageFeatureHidden; the detail is copied only when the
     * event carries a page, otherwise the record holds the source alone.
     */
    private void recordContentSource(ContentSourceType source, PageFeatureEvent event) {
        RecordFactory factory = session.recordFactory;
        ContentSourceRecord naviRecord = new ContentSourceRecord();
        naviRecord.setSource(source);
        if (event.page != null) {
            naviRecord.setDetail(event.page.detail);
        }
        statsProvider.getNavigationStats().getContentSources().add(naviRecord);
    }

    /**
     * Each record captures the app state at the moment of the switch, as well as the tab position
     * and type; callers decide whether a switch is new before calling.
     */
    private void recordTabSwitch(TabPosition newTab, TabType selectedTab) {
        RecordFactory factory = session.recordFactory;
        TabSwitchRecord rec = new TabSwitchRecord();
        rec.setAppState(OspManager2.getAppState());
        rec.setPosition(newTab);
        rec.setTabType(selectedTab);
        statsProvider.getSessionStats().getActionStats().getTabSwitches().add(rec);
    }

    /**
     * Zero values leave the slot untouched rather than rewriting it. For example, slot 24 holding
     * 3 and value 2 becomes 5, while value 0 does nothing.
     */
    private static void addIfNonZero(StateValues stats, int id, long value) {
        if (value != 0)
            stats.set(id, stats.get(id) + value);
    }

    /**
     * The visited path is recorded only for article pages that have both an authority and a last
     * path segment; it is stored as "authority/segment". The height is added to counter slot 16 in
     * every case, even when location is null.
     */
    private void recordPageView(PageInfo location, int height) {
        if (location != null && location.isArticle) {
            Uri uri = Uri.parse(location.url);

            String page = uri.getLastPathSegment();
            String domain = uri.getAuthority();
            if (!TextUtils.isEmpty(domain)) {
                if (!TextUtils.isEmpty(page)) {
                    // HashSet.add returns false for a segment already present, so each segment is
                    // written to the visited paths once per handler instance.
                    if (seenPaths.add(page)) {
                        statsProvider.getSessionStats().getVisitedPaths().add(domain + "/" + page);
                    }
                }
            }
        }
        // Counter slot 16 is also incremented by onScrollAmount, so both sources accumulate into
        // one running total.
        Counters stats = statsProvider.getSessionStats().getCounters();
        stats.set(16, stats.get(16) + height);
    }

    /**
     * Writes the mode twice, as a text label in session slot 17 and as a NewsMode value. A NONE
     * news source overrides the layout. A layout whose table entry is not 1, 2 or 3 leaves both
     * values as they were.
     */
    private void updateNewsMode() {
        SessionStats page = statsProvider.getSessionStats();

        StateValues stats = statsProvider.getSessionStats().getStateValues();
        if (AppServices.getSettingsManager().getNewsSource() == NewsSource.NONE) {
            page.set(17, "None");
            stats.setNewsMode(NewsMode.NONE);
        } else {
            // The layout ordinal is translated by the startPageLayout table; onNavigation uses the
            // same table to pick the start page host.
            switch (OspManager2.SwitchMaps.startPageLayout[AppServices.getStartPageConfig().getLayout().ordinal()]) {
                case 1:
                    page.set(17, "Discover");
                    stats.setNewsMode(NewsMode.DISCOVER);
                    break;
                case 2:
                    page.set(17, "Newsfeed");
                    stats.setNewsMode(NewsMode.NEWSFEED);
                    break;
                case 3:
                    page.set(17, "None");
                    stats.setNewsMode(NewsMode.NONE);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @Subscribe
    public final void onToggle(ToggleEvent event) {
        // kind is 1-based, so kind 1 reads table index 0; kind 0 would index -1 and throw
        // ArrayIndexOutOfBoundsException. Only table cases 1 and 2 are counted.
        switch (OspManager2.SwitchMaps.toggleKinds[event.kind - 1]) {
            case 1:
                statsProvider.getSessionStats().getCounters().increment(91);
                break;
            case 2:
                statsProvider.getSessionStats().getCounters().increment(92);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onReload(ReloadEvent event) {
        // Reloads are counted only while the current page is pinned; with no page seen yet nothing
        // is counted.
        if (page != null && page.pinned)
            statsProvider.getSessionStats().getCounters().increment(44);
    }

    @Override
    @Subscribe
    public final void onHomescreenShortcut(HomescreenShortcutEvent event) {
        // Overwrites slot 2 of the shared launch record; onLaunch and onFacebookIconLaunch write
        // the same slot, so the later writer's label wins.
        session.getLaunchRecord().set(2, "generic homescreen icon");
    }

    @Override
    @Subscribe
    public final void onBrowserReady(BrowserReadyEvent event) {
        // The null check makes registration happen once even if browser-ready events repeat.
        if (homescreenListener == null) {
            FeatureRegistry reg = ServiceLocator.getFeatureRegistry();
            homescreenListener = new HomescreenListener();
            reg.register(homescreenListener);
        }

        // Guarded by the field, so this block runs at most once per handler.
        if (favoriteListener == null) {
            FavoriteManager fm = ServiceLocator.getFavoriteManager();
            favoriteListener = new FavoriteListener();
            fm.addListener(new FavoriteListener());
        }
    }

    @Override
    @Subscribe
    public final void onLogin(LoginEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Any state other than LOGGED_IN, including logout, goes to slot 7.
        if (event.state == LoginState.LOGGED_IN) {
            stats.increment(6);
        } else {
            stats.increment(7);
        }
    }

    @Override
    @Subscribe
    public final void onTimespan(TimespanEvent event) {
        // Copies the event fields into numbered slots and boxes the int offsets into a list; an
        // empty offsets array yields an empty list.
        RecordFactory factory = session.recordFactory;
        TimespanRecord timespan = new TimespanRecord();
        timespan.set(0, event.start);
        timespan.set(1, event.end);
        timespan.set(3, event.duration);
        timespan.setType(event.type);
        timespan.set(6, event.count);
        timespan.set(4, event.total);
        ArrayList<Integer> offsets = new ArrayList<>(event.offsets.length);
        for (int i : event.offsets) {
            offsets.add(i);
        }
        timespan.setOffsets(offsets);
        statsProvider.getEventStats().getTimespans().add(timespan);
    }

    @Override
    @Subscribe
    public final void onSessionStart(SessionStartEvent event) {
        // The preference holds when the previous session started. A positive value not later than
        // the event time gives a duration in seconds. For example, 1,000,000 ms and an event time
        // of 1,125,000 ms record 125.
        long prev = session.getPrefs2().getLong("StatsCurrentSessionStart");
        if (prev > 0 && prev <= event.time) {
            statsProvider.getSessionStats().getTimings().getSessionDurations().add((event.time - prev) / 1000);
        }
        // The stored start comes from event.startTime, while the comparison above used event.time;
        // onSessionEnd reads this value back.
        session.getPrefs2().setLong("StatsCurrentSessionStart", event.startTime);

        // Clears the news stream flags (slots 12 and 13) and news time (slot 14) that
        // onNewsStreamStarted, onNewsStreamEnded and onNewsTime set during a session.
        SessionStats page = statsProvider.getSessionStats();
        page.set(12, false);
        page.set(13, false);
        page.set(14, 0L);

        // Zeroes the max-tracking timestamp slots used by onScrollDepth and onTimestamp, and
        // stores the session id in slot 5, which onHistory uses as its history key.
        Timestamps stats = statsProvider.getSessionStats().getTimestamps();
        stats.set(2, 0L);
        stats.set(0, 0L);
        stats.set(3, 0L);
        stats.set(1, 0L);
        stats.set(4, 0L);
        stats.set(5, event.sessionId);

        // A fresh history is stored under the session id, replacing any history already kept under
        // the same id.
        Map<String, UrlHistory> map = page.getHistories();
        RecordFactory factory = session.recordFactory;
        map.put(Long.toString(event.sessionId), new UrlHistory());
    }

    @Override
    @Subscribe
    public final void onLaunch(LaunchEvent event) {
        // A launch that does not show the start page will never get a headline render to finish
        // the pending startup record, so it is flushed here.
        if (!event.startPage && startupRecord != null) {
            statsProvider.getSessionStats().getTimings()
                    .getStartupTimings().add(startupRecord);
            startupRecord = null;
        }

        // The session owns a single launch record; this method fills slots 0, 2 and 3 and the
        // source, then hands it to submitLaunchRecord.
        LaunchRecord rec = session.getLaunchRecord();

        rec.setSource(event.source);
        // A negative elapsed time marks it unknown, so slot 0 keeps its previous value.
        if (event.elapsed >= 0) rec.set(0, event.elapsed);

        // A record without an origin is treated as a view-style launch when choosing the fallback
        // label below.
        boolean isView = rec.getOrigin() == null;
        Intent intent = event.intent;
        String launches = null;

        // Label choice: not from an intent gives "normal"; from an intent with no Intent object
        // gives "unknown"; otherwise the intent source, its action and its extras decide.
        if (!event.fromIntent) {
            launches = "normal";
        } else if (intent != null) {
            String intentAction = intent.getAction();

            // The intent source check comes before the action check, so such an intent gets its
            // own label whatever its action.
            if (IntentSources.getSource(intent) == IntentSource.FACEBOOK) {
                launches = "facebook notification";
            } else {
                boolean fromNotification = false;
                if (intentAction != null) {
                    // These actions mark an intent as notification-driven; any other action falls
                    // through to the fallback labels.
                    switch (intentAction) {
                        case "com.opera.android.action.SHOW_UI":
                        case "com.opera.android.action.OPEN_URL":
                        case "com.opera.android.action.SHOW_NEWS":
                        case "com.opera.android.action.SHOW_NEWS_ARTICLE":
                        case "com.opera.android.action.SHOW_NEWS_DIGEST":
                        case "com.opera.android.action.SHOW_NEWSFEED_ARTICLE":
                        case "com.opera.android.action.OPEN_CLIP_MESSAGE":
                            fromNotification = true;
                            break;
                        default:
                            break;
                    }
                }
                if (fromNotification) {
                    Bundle extras;
                    // Notification actions still need extras; without them launches stays null and
                    // the fallback below applies. Extras with no recognised SDK get the same label
                    // as table case 1.
                    if ((extras = intent.getExtras()) != null) {
                        NotificationSdk sdk = NotificationSdks.fromExtras(extras);
                        if (sdk == null) {
                            launches = "appboy notification";
                        } else {
                            switch (OspManager2.SwitchMaps.notificationSdk[sdk.ordinal()]) {
                                case 1:
                                    launches = "appboy notification";
                                    break;
                                case 2:
                                    launches = "newsfeed notification";
                                    break;
                                case 3:
                                    launches = "firebase notification";
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                }

                // Fallback for intents still unlabelled. A view-style launch with action
                // android.intent.action.VIEW gives "android.intent.action.VIEW intent", and a null
                // action gives "VIEW intent"; otherwise "unknown".
                if (launches == null) {
                    // No extras? Okay, maybe we were started as "view" intent.
                    if (isView) {
                        launches = (intentAction != null ? intentAction : "VIEW") + " intent";
                    } else {
                        launches = "unknown";
                    }
                }
            }
        } else {
            launches = "unknown";
        }

        // The start page label is chosen independently of the launch label; these actions override
        // the start page flags.
        String startPageParams = null;
        if (event.intent != null) {
            String action = event.intent.getAction();
            if (action != null) {
                switch (action) {
                    case "com.opera.android.action.SHOW_DOWNLOADS":
                    case "com.opera.android.action.SHOW_UI":
                        startPageParams = "other ui";
                        break;
                    case "com.opera.android.action.SHOW_NEWS_ARTICLE":
                    case "com.opera.android.action.SHOW_NEWSFEED_ARTICLE":
                        startPageParams = "article";
                        break;
                    default:
                        break;
                }
            }
        }

        // The forced flag is checked first, so a forced start page is reported as forced even when
        // event.startPage is also true.
        if (startPageParams == null) {
            startPageParams = event.forcedStartPage ? "start page (forced)"
                    : event.startPage ? "start page" : "web page";
        }

        rec.set(2, launches);
        rec.set(3, startPageParams);

        // Submission happens after both labels are written; slots set later by other handlers only
        // affect the next submission.
        session.submitLaunchRecord();
    }

    @Override
    @Subscribe
    public final void onQuit(QuitEvent event) {
        statsProvider.getSessionStats().getCounters().increment(98);
    }

    @Override
    @Subscribe
    public final void onStartup(StartupEvent event) {
        // Restored startups leave the timers and the pending record untouched.
        if (event.restored) {
            return;
        }

        // A recreated UI stops the UI timer so it does not run on, but records nothing.
        if (event.recreated) {
            timer.stop("startup#ui");
            return;
        }

        // A record still pending from an earlier startup is appended before being replaced, so its
        // partial timings are kept.
        if (startupRecord != null) {
            statsProvider.getSessionStats().getTimings()
                    .getStartupTimings().add(startupRecord);
        }

        RecordFactory factory = session.recordFactory;
        startupRecord = new StartupTiming();
        // Resetting the news start keeps a partial render from the previous startup from leaking
        // into this record.
        newsStartTime = 0;
        startupRecord.set(1, timer.stop("startup#ui"));
        startupRecord.set(0, timer.elapsed("startup#core"));
        // With a news source, the record stays open for onHeadlineRendered to fill. If it is still
        // pending after 30 seconds, it is posted on the bus, and onStartupTiming is the handler
        // here that accepts a StartupTiming and appends it.
        if (AppServices.getSettingsManager().getNewsSource() != NewsSource.NONE) {
            timer.start("startup#news");
            ThreadChecker.runDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both the headline path and this delayed task clear startupRecord, so
                    // whichever runs first records it and the other finds null.
                    if (startupRecord != null) {
                        EventBus.post(startupRecord);
                        startupRecord = null;
                    }
                }
            }, TimeUnit.SECONDS.toMillis(30));
        } else {
            // Without news there is no headline timing to wait for, so the record is appended at
            // once.
            statsProvider.getSessionStats().getTimings()
                    .getStartupTimings().add(startupRecord);
            startupRecord = null;
        }
    }

    @Override
    @Subscribe
    public final void onLinkTap(LinkTapEvent tapEvent) {
        // Only web URLs count, and URLs containing the literal marker string are excluded; long
        // presses go to slot 99, plain taps to slot 100.
        if (StringUtils.isWebUrl(tapEvent.url)
                && !tapEvent.url.contains("ms-opera-mini-android")) {
            Counters stats = statsProvider.getSessionStats().getCounters();
            if (tapEvent.longPress) {
                stats.increment(99);
            } else {
                stats.increment(100);
            }
        }
    }

    @Override
    @Subscribe
    public final void onRevisit(RevisitEvent revisited) {
        statsProvider.getSessionStats().getCounters().increment(54);
    }

    @Override
    @Subscribe
    public final void onWhatsNew(WhatsNewEvent whatsNew) {
        statsProvider.getSessionStats().getCounters().increment(5);
    }

    @Override
    @Subscribe
    public final void onUpdateDialog(UpdateDialogEvent event) {
        // -1 means no dialog version was ever stored. The record counts as first shown when
        // nothing is stored or the current version is newer. For example, stored 10 and current 12
        // gives true and stores 12, and a second event at 12 gives false.
        int prevVersion = session.getPrefs2().getInt("update_dialog_version", -1);
        int version = AppServices.getSettingsManager().getInt("version_code");
        boolean mandatory = prevVersion == -1 || version > prevVersion;

        if (mandatory) {
            session.getPrefs2().putInt("update_dialog_version", version).apply();
        }

        DialogButton status;
        // action is 1-based. Only the two mapped buttons produce a record; other actions return,
        // but after the version preference has already been written.
        switch (OspManager2.SwitchMaps.updateDialogButtons[event.action - 1]) {
            case 1:
                status = DialogButton.POSITIVE;
                break;
            case 2:
                status = DialogButton.NEGATIVE;
                break;
            default:
                return;
        }

        RecordFactory factory = session.recordFactory;
        UpdateDialogRecord stat = new UpdateDialogRecord();
        stat.setFirstShown(mandatory);
        stat.setButton(status);
        statsProvider.getUiStats().getUpdateDialogs().add(stat);
    }

    @Override
    @Subscribe
    public final void onWhatsNewPromo(WhatsNewPromoEvent whatsNewPromo) {
        statsProvider.getSessionStats().getCounters().increment(86);
    }

    @Override
    @Subscribe
    public final void onThemeChange(ThemeChangeEvent themeChangeEvent) {
        // Only theme 0 is counted; slot 4 is also incremented by onUiAction case 3.
        switch (themeChangeEvent.theme) {
            case 0:
                statsProvider.getSessionStats().getCounters().increment(4);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onSettingsFragmentShown(SettingsFragmentShownEvent event) {
        if (event.fragment instanceof NewsSettingsFragment) {
            statsProvider.getSessionStats().getCounters().increment(68);
        }
    }

    @Override
    @Subscribe
    public final void onReferrer(ReferrerEvent event) {
        RemoteConfig tracker = RemoteConfig.getInstance();
        // The expiry is the current wall-clock time minus the configured TTL in milliseconds. For
        // example, a TTL of 3600 s stores now − 3,600,000. It is written on every referrer event,
        // updates included.
        long expire = System.currentTimeMillis() - ((ConfigValues) tracker.getConfig()).ttlSeconds * 1000;
        SessionStats page = statsProvider.getSessionStats();
        RecordFactory factory = session.recordFactory;
        page.getSessionInfo().set(25, expire);

        // A campaign record is added only for non-update referrers when the previous version code
        // does not exceed the event's version and a non-empty campaign id is set.
        if (!event.isUpdate) {
            SettingsManager settings = AppServices.getSettingsManager();
            if (settings.previousVersionCode <= event.versionCode) {
                String id = settings.campaignId;
                if (!TextUtils.isEmpty(id)) {
                    RecordFactory innerFactory = session.recordFactory;
                    CampaignRecord push = new CampaignRecord();
                    push.set(0, id);
                    push.set(1, event.source);
                    statsProvider.getEventStats().getCampaigns().add(push);
                }
            }
        }
    }

    @Override
    @Subscribe
    public final void onStartupCheck(StartupCheckEvent startupCheck) {
        // Overwrites slot 1 each time; only the last value survives.
        statsProvider.getStartupStats().set(1, startupCheck.value);
    }

    @Override
    @Subscribe
    public final void onStartupFlag(StartupFlagEvent event) {
        statsProvider.getStartupStats().set(0, event.value);
    }

    @Override
    @Subscribe
    public final void onTiming(TimingEvent event) {
        // The provider picks the statistics container from the event itself, and the duration is
        // appended to that container's list.
        statsProvider.getStatsFor(event).getDetails().getDurations().add(event.duration);
    }

    @Override
    @Subscribe
    public final void onQueryStart(QueryStartEvent event) {
        // The start flag true marks this as the opening record; onQueryEnd appends a second record
        // with false and the result, so a finished query appears twice in the list.
        List<QueryRecord> list = statsProvider.getEventStats().getQueryRecords();
        RecordFactory factory = session.recordFactory;
        QueryRecord protos = new QueryRecord();
        OspManager2.populateQueryRecord(protos, true, event.query, event.origin);
        list.add(protos);
    }

    @Override
    @Subscribe
    public final void onQueryEnd(QueryEndEvent event) {
        List<QueryRecord> list = statsProvider.getEventStats().getQueryRecords();
        RecordFactory factory = session.recordFactory;
        QueryRecord protos = new QueryRecord();
        OspManager2.populateQueryRecord(protos, false, event.query, event.origin);
        protos.setResult(event.result);
        list.add(protos);
    }

    @Override
    @Subscribe
    public final void onSuggestion(SuggestionEvent event) {
        List<SuggestionRecord> list = statsProvider.getEventStats().getSuggestionRecords();
        RecordFactory factory = session.recordFactory;
        SuggestionRecord protos = new SuggestionRecord();
        // The suggestion type is always DEFAULT; category and source are stored as their
        // statsValue codes.
        protos.setType(SuggestionType.DEFAULT);
        protos.setQuery(event.query);
        protos.set(1, event.position);
        protos.set(2, event.count);
        protos.setCategory(event.category.statsValue);
        protos.setSource(event.source.statsValue);
        list.add(protos);
    }

    @Override
    @Subscribe
    public final void onLaunchRecord(LaunchRecord event) {
        // Launch records arriving as events are appended to the session launches list unchanged.
        statsProvider.getSessionStats().getLaunches().add(event);
    }

    @Override
    @Subscribe
    public final void onDayCounter(DayCounter dayCounter) {
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        stats.setDayCounter(dayCounter);
    }

    @Override
    @Subscribe
    public final void onStartupTiming(StartupTiming intentSource) {
        statsProvider.getSessionStats().getTimings()
                .getStartupTimings().add(intentSource);
    }

    @Override
    @Subscribe
    public final void onTimestamp(TimestampSlotEvent event) {
        Timestamps timestamps = statsProvider.getSessionStats().getTimestamps();
        // Keeps the larger of the stored and new value. For example, stored 500 and event 300
        // leaves 500, and event 800 stores 800.
        timestamps.set(event.key, Math.max(timestamps.get(event.key), event.value));
    }

    @Override
    @Subscribe
    public final void onPageView(PageViewEvent open) {
        // The event carries its own page, unlike onPageScroll, which uses the tracked current
        // page.
        recordPageView(open.page, open.amount);
    }

    @Override
    @Subscribe
    public final void onOnboardingStart(OnboardingStartEvent onboardingStart) {
        // Zeroes the two slots that onOnboardingProgress accumulates, so a new onboarding run
        // starts its totals from 0.
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        stats.set(24, 0L);
        stats.set(25, 0L);
    }

    @Override
    @Subscribe
    public final void onOnboardingProgress(OnboardingProgressEvent event) {
        // Completed steps accumulate in slot 24 and skipped steps in slot 25; zero values leave
        // them untouched.
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        addIfNonZero(stats, 24, event.stepsCompleted);
        addIfNonZero(stats, 25, event.stepsSkipped);
    }

    @Override
    @Subscribe
    public final void onOnboardingDone(OnboardingDoneEvent event) {
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        stats.set(4, true);
    }

    @Override
    @Subscribe
    public final void onTransfer(TransferEvent event) {
        Timings stats = statsProvider.getSessionStats().getTimings();
        // kind is 1-based; table case 1 is an upload and case 2 a download, and other kinds record
        // nothing.
        switch (OspManager2.SwitchMaps.transferKinds[event.kind - 1]) {
            case 1:
                stats.getUploadDurations().add(event.duration);
                break;
            case 2:
                stats.getDownloadDurations().add(event.duration);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onSuggestionStats(SuggestionStatsEvent event) {
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        // The last-shown value overwrites slot 27, while clicks, dismissals and shows accumulate
        // in slots 28–30.
        stats.set(27, event.lastShown);
        addIfNonZero(stats, 28, event.clicked);
        addIfNonZero(stats, 29, event.dismissed);
        addIfNonZero(stats, 30, event.shown);
        // Counter 89 is bumped once per shown item. For example, shown 3 adds 3 to both slot 30
        // and counter 89, and zero or negative counts add nothing.
        if (event.shown > 0) {
            Counters geniusStat = statsProvider.getSessionStats().getCounters();
            for (int i = 0; i < event.shown; i++) {
                geniusStat.increment(89);
            }
        }
    }

    @Override
    @Subscribe
    public final void onPageChanged(PageChangedEvent event) {
        // The page may be null, which later handlers read as no current page.
        page = event.page;
    }

    @Override
    @Subscribe
    public final void onOpenPage(OpenPageEvent openPage) {
        session.onOpenFavoriteOrPage(openPage.page);
    }

    @Override
    @Subscribe
    public final void onError(ErrorEvent error) {
        // Each error is stamped with the current wall-clock time and this process's id from
        // android.os.Process.myPid().
        RecordFactory factory = session.recordFactory;
        ErrorRecord event = new ErrorRecord();
        event.setError(error.error);
        event.setTimestamp(System.currentTimeMillis());
        event.setPid(android.os.Process.myPid());
        event.setDetails(error.details);
        statsProvider.getSessionStats().getActionStats().getErrors().add(event);
    }

    @Override
    @Subscribe
    public final void onComscore(ComscoreEvent comscoreEvent) {
    }

    @Override
    @Subscribe
    public final void onUiAction(UiActionEvent action) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Most table cases map to a fixed counter slot. Cases 9 and 10 depend on the current page:
        // 9 counts only non-internal pages and 10 only internal ones, and with no page neither
        // counts. Slot 95 is also bumped by onNewsButton.
        switch (OspManager2.SwitchMaps.uiAction[action.type.ordinal()]) {
            case 1:
                stats.increment(1);
                break;
            case 2:
                stats.increment(3);
                break;
            case 3:
                stats.increment(4);
                break;
            case 4:
                stats.increment(8);
                break;
            case 5:
                stats.increment(5);
                break;
            case 6:
                stats.increment(15);
                break;
            case 7:
                stats.increment(90);
                break;
            case 8:
                stats.increment(12);
                break;
            case 9:
                if (page != null && !StringUtils.isInternalUrl(page.url))
                    stats.increment(108);
                break;
            case 10:
                if (page != null && StringUtils.isInternalUrl(page.url))
                    stats.increment(95);
                break;
            case 11:
                stats.increment(97);
                break;
            case 12:
                stats.increment(70);
                break;
            case 13:
                stats.increment(13);
                break;
            case 14:
                stats.increment(127);
                break;
            case 15:
                stats.increment(129);
                break;
            case 16:
                stats.increment(131);
                break;
            case 17:
                stats.increment(128);
                break;
            case 18:
                stats.increment(130);
                break;
            case 19:
                stats.increment(132);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onHistory(HistoryEvent webView) {
        UrlHistory urlHistory;

        // Histories are keyed by the session id stored in timestamp slot 5 by onSessionStart;
        // before any session start the key is "0".
        String index = Long.toString(statsProvider.getSessionStats().getTimestamps().get(5));
        Map<String, UrlHistory> histories = statsProvider.getSessionStats().getHistories();
        // A missing history for the key is created and stored, so entries are never dropped for
        // lack of a session start.
        if ((urlHistory = histories.get(index)) == null) {
            urlHistory = new UrlHistory();
            histories.put(index, urlHistory);
        }

        OspManager2.getHistoryEntries(urlHistory).add(OspManager2.toHistoryEntry(webView));
    }

    @Override
    @Subscribe
    public final void onTabSelected(TabSelectedEvent event) {
        // Reselecting the tab already recorded does nothing. Otherwise the new id is stored first,
        // so a repeated event for the same tab is ignored.
        if (tabState.getPageState() != event.tabId) {
            tabState.setPageState(event.tabId);

            Counters stats = statsProvider.getSessionStats().getCounters();
            PageInfo openedPage = event.page;
            // Internal URLs skip navigation reporting and all counters, but still reach
            // recordPageOpen and onOpenFavoriteOrPage below.
            if (!StringUtils.isInternalUrl(openedPage.url)) {
                // Restored tabs are counted, but their navigation is not reported again.
                if (!event.restored) {
                    tabState.onNavigation(openedPage.url, event.reason);
                }
                if (openedPage.mode.equals(TabMode.Private)) {
                    stats.increment(73);
                }
                // The page category goes through the pageCategory table to one of slots 72, 74 or
                // 71; other categories are not counted.
                switch (OspManager2.SwitchMaps.pageCategory[openedPage.category.ordinal()]) {
                    case 1:
                        stats.increment(72);
                        break;
                    case 2:
                        stats.increment(74);
                        break;
                    case 3:
                        stats.increment(71);
                        break;
                    default:
                        break;
                }

                TabStats tabStats = statsProvider.getSessionStats().getTabStats();

                // A null reason skips reason statistics. Cases 1–3 record tab-stat entries 10 or
                // 11 and then call OspManager2.updateTabStats; cases 4–7 map to counters.
                if (event.reason != null) {
                    switch (OspManager2.SwitchMaps.openReason[event.reason.ordinal()]) {
                        case 1:
                        case 2:
                            tabStats.record(10);
                            OspManager2.updateTabStats(tabStats);
                            break;
                        case 3:
                            tabStats.record(11);
                            OspManager2.updateTabStats(tabStats);
                            break;
                        case 4:
                            stats.increment(75);
                            break;
                        case 5:
                            stats.increment(80);
                            break;
                        case 6:
                            stats.increment(76);
                            break;
                        case 7:
                            stats.increment(77);
                            break;
                        default:
                            break;
                    }
                }
            }

            // Runs for every newly selected tab, internal pages included; the false flag is passed
            // through to recordPageOpen.
            session.recordPageOpen(openedPage.url, openedPage.title, false);
            session.onOpenFavoriteOrPage(openedPage);
        }
    }

    @Override
    @Subscribe
    public final void onSessionEnd(SessionEndEvent event) {
        // Only a session that actually ended is measured and closed.
        if (event.ended) {
            long now = System.currentTimeMillis();
            long prev = session.getPrefs2().getLong("StatsCurrentSessionStart");
            // The same rule as in onSessionStart, measured against the current wall-clock time.
            // For example, a stored 10,000 ms and now 70,000 ms records 60 seconds.
            if (prev > 0 && prev <= now) {
                statsProvider.getSessionStats().getTimings()
                        .getSessionDurations().add((now - prev) / 1000);
            }
            // Removing the start stops the following onSessionStart from counting this interval a
            // second time.
            session.getPrefs2().remove("StatsCurrentSessionStart").apply();

            session.sessionTracker.setActive(false);
        }
    }

    @Override
    @Subscribe
    public final void onChannel(ChannelEvent event) {
        ChannelStats obmlChannels = statsProvider.getSearchStats().getChannelStats();
        ChannelCounter channel;

        // The channel type picks one of three counters held by the channel stats; unmapped types
        // return without recording.
        switch (OspManager2.SwitchMaps.channelType[event.channel.ordinal()]) {
            case 1: {
                RecordFactory factory = session.recordFactory;
                channel = obmlChannels.getPrimaryChannel();
                break;
            }
            case 2: {
                RecordFactory factory = session.recordFactory;
                channel = obmlChannels.getSecondaryChannel();
                break;
            }
            case 3: {
                RecordFactory factory = session.recordFactory;
                channel = obmlChannels.getTertiaryChannel();
                break;
            }
            default:
                return;
        }
        // kind is 1-based: table cases 1 and 2 bump counter slots 0 and 1, and case 3 appends the
        // duration.
        switch (OspManager2.SwitchMaps.channelEventKinds[event.kind - 1]) {
            case 1:
                channel.increment(0);
                break;
            case 2:
                channel.increment(1);
                break;
            case 3:
                channel.getDurations().add(event.duration);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onConnection(ConnectionEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();

        // Table case 1 goes to slot 78; every other state, unmapped ones included, goes to slot
        // 79.
        switch (OspManager2.SwitchMaps.connectionState[event.connection.state.ordinal()]) {
            case 1:
                stats.increment(78);
                break;
            default:
                stats.increment(79);
                break;
        }
    }

    @Override
    @Subscribe
    public final void onOffline(OfflineEvent event) {
        RecordFactory factory = session.recordFactory;
        OfflineRecord rec = new OfflineRecord();
        rec.setValue(event.value);
        statsProvider.getEventStats().getOfflineRecords().add(rec);
    }

    @Override
    @Subscribe
    public final void onErrorCounter(ErrorCounterEvent error) {
        // The slot comes from the event's error, so any counter id the error type defines can be
        // incremented here.
        statsProvider.getSessionStats().getCounters().increment(error.error.counterId);
    }

    @Override
    @Subscribe
    public final void onPageFeatureShown(PageFeatureShownEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        PageFeature feature = event.feature;
        // Reader mode turning on and off share slot 85. Media links are recorded only on the first
        // shown event until onPageFeatureHidden clears the flag.
        if (feature == PageFeature.ReaderModeOff || feature == PageFeature.ReaderModeOn) {
            stats.increment(85);
        } else if (event.feature == PageFeature.MediaLinks && !mediaLinksShown) {
            recordContentSource(ContentSourceType.MEDIA_LINKS_SHOWN, event);
            mediaLinksShown = true;
        }
    }

    @Override
    @Subscribe
    public final void onPageFeatureHidden(PageFeatureHiddenEvent event) {
        // Only table case 1 is handled; it records the closing and clears the flag so the next
        // shown event is recorded again.
        switch (OspManager2.SwitchMaps.pageFeature[event.feature.ordinal()]) {
            case 1:
                recordContentSource(ContentSourceType.MEDIA_LINKS_CLOSED, event);
                mediaLinksShown = false;
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onAppStart(AppStartEvent start) {
        // Slot 0 counts app starts; nothing else is reset here.
        statsProvider.getSessionStats().getCounters().increment(0);
    }

    @Override
    @Subscribe
    public final void onCollection(CollectionEvent event) {
        RecordFactory factory = session.recordFactory;
        CollectionRecord list = new CollectionRecord();
        list.setName(event.name);
        list.setSize(event.size);
        statsProvider.getEventStats().getCollectionRecords().add(list);
    }

    @Override
    @Subscribe
    public final void onTabId(TabIdEvent event) {
        // A stored state of -1 blocks the update; any other stored value is replaced by the
        // event's tab id.
        if (tabState.getPageState() != -1) {
            tabState.setPageState(event.tabId);
        }
    }

    @Override
    @Subscribe
    public final void onGeolocationInfo(GeolocationInfoEvent geolocationInfo) {
        // Only GRANTED is counted; slot 3 is also used by onUiAction case 2.
        if (geolocationInfo.status == GeolocationStatus.GRANTED) {
            statsProvider.getSessionStats().getCounters().increment(3);
        }
    }

    @Override
    @Subscribe
    public final void onPermissionState(PermissionStateEvent state) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // state is 1-based; table cases 1 and 2 go to slots 17 and 46, and others are ignored.
        switch (OspManager2.SwitchMaps.permissionStates[state.state - 1]) {
            case 1:
                stats.increment(17);
                break;
            case 2:
                stats.increment(46);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onSavingsMode(SavingsModeEvent event) {
        // The flag is updated before the record is added, so later navigation and search records
        // see the new data saver state. Any mode other than OFF counts as on.
        saveDataMode = event.mode != SavingsMode.OFF;

        RecordFactory factory = session.recordFactory;
        SavingsModeRecord ev = new SavingsModeRecord();
        ev.setMode(event.mode);
        statsProvider.getEventStats().getSavingsModeRecords().add(ev);
    }

    @Override
    @Subscribe
    public final void onBookmark(BookmarkEvent event) {
        statsProvider.getSessionStats().getCounters().increment(32);
    }

    @Override
    @Subscribe
    public final void onNavigation(PageNavigationEvent event) {
        RecordFactory factory = session.recordFactory;
        NavigationRecord navi = new NavigationRecord();
        // The host is stored only for address-bar navigations of the SEARCH or SUGGESTED type.
        if (event.origin == NavigationOrigin.ADDRESS_BAR && (event.type == NavigationType.SEARCH || event.type == NavigationType.SUGGESTED)) {
            navi.setHost(StringUtils.extractHost(event.url));
        }

        // Marks the navigation as a start page one when its host equals the host of the active
        // layout's configuration; layouts other than table cases 1 and 2 never match.
        String nid = StringUtils.extractHost(event.url);
        boolean isStartPage = false;
        switch (OspManager2.SwitchMaps.startPageLayout[AppServices.getStartPageConfig().getLayout().ordinal()]) {
            case 1:
                isStartPage = DiscoverConfig.getHost().equals(nid);
                break;
            case 2:
                isStartPage = NewsfeedConfig.getHost().equals(nid);
                break;
            default:
                break;
        }

        SearchEngineRegistry resolver = SearchEngineRegistry.getInstance();
        // indexOf returns -1 when no registered engine matches the URL, and then the engine field
        // is left unset.
        int defaultSearchEngine = resolver.indexOf(event.url);
        if (defaultSearchEngine != -1) {
            navi.setSearchEngine((long) defaultSearchEngine);
        }

        navi.setStartPage(isStartPage);
        navi.setType(event.type);
        navi.setOrigin(event.origin);
        navi.setAppState(OspManager2.getAppState());

        // The transition is kept for URL and SEARCH types only, and the cached flag only for URL
        // types whose cached value is known.
        if (event.type == NavigationType.URL || event.type == NavigationType.SEARCH) {
            navi.setTransition(event.transition);
        }

        if (event.type == NavigationType.URL && event.cached != null) {
            navi.setCached(event.cached.booleanValue() ? Flag.YES : Flag.NO);
        }

        // Computed at record time, so it reflects the latest SavingsModeEvent and the forced
        // setting.
        navi.setDataSaverState(getDataSaverState());
        statsProvider.getSessionStats().getActionStats().getNavigations().add(navi);
    }

    @Override
    @Subscribe
    public final void onShortcut(ShortcutEvent shortcutEvent) {
        statsProvider.getSessionStats().getCounters().increment(53);
    }

    @Override
    @Subscribe
    public final void onShortcutRemoved(ShortcutRemovedEvent shortcutEvent) {
        statsProvider.getSessionStats().getCounters().increment(31);
    }

    @Override
    @Subscribe
    public final void onSearch(SearchActionEvent event) {
        // Builds one search action record from the event; the engine index is stored only when
        // indexOf finds a match, as in onNavigation.
        SearchEngineRegistry resolver = SearchEngineRegistry.getInstance();
        int defaultSearchEngine = resolver.indexOf(event.url);
        RecordFactory factory = session.recordFactory;
        SearchActionRecord sa = new SearchActionRecord();
        if (defaultSearchEngine != -1) {
            sa.set(0, defaultSearchEngine);
        }

        sa.setType(event.type);
        sa.set(2, event.queryLength);
        // Negative suggest and load times mean not measured and are left unset.
        if (event.suggestTime >= 0) sa.set(7, event.suggestTime);
        if (event.loadTime >= 0) sa.set(8, event.loadTime);
        sa.set(5, event.suggestionCount);
        sa.set(6, event.position);
        sa.set(3, event.keystrokes);

        if (event.type == NavigationType.URL || event.type == NavigationType.SEARCH) {
            sa.setTransition(event.transition);
        }

        if (event.type == NavigationType.URL && event.cached != null) {
            sa.setCached(event.cached.booleanValue() ? Flag.YES : Flag.NO);
        }

        // Default and used engine names are attached only for URL-type actions, each only when
        // present.
        if (event.type == NavigationType.URL) {
            if (event.defaultEngine != null) {
                RecordFactory innerFactory = session.recordFactory;
                EngineInfo engine = new EngineInfo();
                engine.setName(event.defaultEngine);
                sa.setDefaultEngine(engine);
            }
            if (event.usedEngine != null) {
                RecordFactory innerFactory = session.recordFactory;
                EngineInfo engine = new EngineInfo();
                engine.setName(event.usedEngine);
                sa.setUsedEngine(engine);
            }
        }
        List<Character> typedChars = event.typedChars;
        if (typedChars != null) {
            // Slot 10 holds the total number of typed characters, repeats included.
            sa.set(10, typedChars.size());
            // Sorted set of the distinct characters typed
            char[] data = new char[typedChars.size()];
            int count = 0;
            for (Character ch : typedChars) {
                // binarySearch over the filled prefix returns -(insertion point) - 1 when the
                // character is absent. The next lines turn that into the insertion point and shift
                // the tail right by one.
                int idx = Arrays.binarySearch(data, 0, count, ch.charValue());
                if (idx < 0) {
                    idx = -1 - idx;
                    System.arraycopy(data, idx, data, idx + 1, count - idx);
                    data[idx] = ch;
                    count++;
                }
            }
            // Only the filled prefix is used. For example, typing b, a, b builds "b", then "ab",
            // and skips the second b, so slot 11 is "ab" and slot 10 is 3.
            sa.set(11, new String(data, 0, count));
        } else {
            // A null list records zero characters and an empty string.
            sa.set(10, 0L);
            sa.set(11, "");
        }
        sa.setDataSaverState(getDataSaverState());

        LaunchKind hint = LaunchKind.NORMAL;
        // Only cold starts are classified. Settings are loaded before being read, and first run
        // takes precedence over upgrade, which needs the previous version code to be lower than
        // the current one.
        if (session.isColdStart) {
            session.ensureSettingsLoaded();
            SettingsManager sm = AppServices.getSettingsManager();
            if (sm.isFirstRun()) {
                hint = LaunchKind.FIRST_RUN;
            } else if (sm.previousVersionCode < sm.getInt("version_code")) {
                hint = LaunchKind.UPGRADE;
            }
        }

        sa.setLaunchKind(hint);

        statsProvider.getSessionStats().getActionStats().getSearchActions().add(sa);
    }

    @Override
    @Subscribe
    public final void onScrollDepth(ScrollDepthEvent event) {
        // Depth and height are kept as per-session maximums in slots 2 and 3, which onSessionStart
        // resets to 0.
        Timestamps timestamps = statsProvider.getSessionStats().getTimestamps();
        timestamps.set(2, Math.max(timestamps.get(2), event.depth));
        timestamps.set(3, Math.max(timestamps.get(3), event.height));
    }

    @Override
    @Subscribe
    public final void onPageLoad(PageLoadEvent event) {
        // Network table case 1 counts as fast; cases 2 and 3 count as slow; other networks and a
        // null kind are ignored. Within a network class, load-kind case 1 is a first load and case
        // 2 a repeat load.
        switch (OspManager2.SwitchMaps.networkType[event.network.ordinal()]) {
            case 1:
                if (event.kind != null) {
                    switch (OspManager2.SwitchMaps.loadKind[event.kind.ordinal()]) {
                        case 1:
                            statsProvider.getSessionStats().getTimings()
                                    .getFirstPageLoadsFast().add(event.duration);
                            break;
                        case 2:
                            statsProvider.getSessionStats().getTimings()
                                    .getRepeatPageLoadsFast().add(event.duration);
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 2:
            case 3:
                if (event.kind != null) {
                    switch (OspManager2.SwitchMaps.loadKind[event.kind.ordinal()]) {
                        case 1:
                            statsProvider.getSessionStats().getTimings()
                                    .getFirstPageLoadsSlow().add(event.duration);
                            break;
                        case 2:
                            statsProvider.getSessionStats().getTimings()
                                    .getRepeatPageLoadsSlow().add(event.duration);
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onBrowserInfo(BrowserInfoEvent event) {
        RecordFactory factory = session.recordFactory;
        BrowserInfoRecord brs = new BrowserInfoRecord();
        brs.set(0, event.name);
        // The id is encoded with StringUtils.encode before storage; a missing id is stored as
        // null.
        String browserId = event.id != null
                ? StringUtils.encode(event.id)
                : null;
        brs.set(1, browserId);
        statsProvider.getEventStats().getBrowserInfoRecords().add(brs);
    }

    @Override
    @Subscribe
    public final void onCounter(CounterEvent event) {
        // The slot comes from the event's counter, so the same slot may also be reached by a
        // dedicated handler.
        statsProvider.getSessionStats().getCounters().increment(event.counter.counterId);
    }

    @Override
    @Subscribe
    public final void onReaderPrompt(ReaderPromptEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Every prompt bumps slot 82, and then either slot 83 for accepted or slot 81 otherwise.
        stats.increment(82);
        if (event.accepted) {
            stats.increment(83);
        } else {
            stats.increment(81);
        }
    }

    @Override
    @Subscribe
    public final void onFontChanged(FontChangedEvent event) {
        RecordFactory factory = session.recordFactory;
        FontRecord state = new FontRecord();
        // The current font hash is recorded every time; the size is recorded only for a change,
        // not for a reset.
        state.setFontHash(Font.getFontHash());
        if (event.reset) {
            state.setChange(FontChange.RESET);
        } else {
            state.setSize(event.size);
            state.setChange(FontChange.CHANGED);
        }
        statsProvider.getEventStats().getFontRecords().add(state);
    }

    @Override
    @Subscribe
    public final void onFontInit(FontInitEvent event) {
        RecordFactory factory = session.recordFactory;
        FontRecord state = new FontRecord();
        state.setFontHash(Font.getFontHash());
        state.setChange(FontChange.INITIAL);
        statsProvider.getEventStats().getFontRecords().add(state);
    }

    @Override
    @Subscribe
    public final void onScrollAmount(ScrollAmountEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Shares counter slot 16 with recordPageView, adding the scroll amount to the same total.
        stats.set(16, stats.get(16) + event.amount);
    }

    @Override
    @Subscribe
    public final void onFacebookPreload(FacebookPreloadEvent facebookHomescreenSelector) {
        // Only persists the chosen option value; no statistic is recorded.
        session.getPrefs2()
                .putInt("facebook_preload",
                        facebookHomescreenSelector.option.value)
                .apply();
    }

    @Override
    @Subscribe
    public final void onSwipe(SwipeEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Increments slot 112 by one through get and set.
        stats.set(112, stats.get(112) + 1L);
    }

    @Override
    @Subscribe
    public final void onSecondaryTab(SecondaryTabEvent event) {
        // A positive count adds to slot 113 and clears the last type. A count of zero or less is a
        // type event, recorded only when the type differs from the last one. For example, types A,
        // A, B record A and B.
        if (event.count > 0) {
            secondaryTabType = null;

            Counters stats = statsProvider.getSessionStats().getCounters();
            stats.set(113, stats.get(113) + event.count);
        } else if (secondaryTabType != event.type) {
            secondaryTabType = event.type;
            recordTabSwitch(TabPosition.SECONDARY, event.type);
        }
    }

    @Override
    @Subscribe
    public final void onLocationDialog(LocationDialogEvent locationDialog) {
        // Only SHOWN results are counted; slot 1 is shared with onUiAction case 1.
        if (locationDialog.result == LocationDialogResult.SHOWN)
            statsProvider.getSessionStats().getCounters().increment(1);
    }

    @Override
    @Subscribe
    public final void onStartPageDialog(StartPageDialogEvent startpageDialog) {
        statsProvider.getSessionStats().getCounters().increment(30);
    }

    @Override
    @Subscribe
    public final void onSave(SaveEvent saveMethod) {
        RecordFactory factory = session.recordFactory;
        SaveRecord save = new SaveRecord();
        // Method and format are stored as their statsValue codes.
        save.setMethod(saveMethod.method.statsValue);
        save.setFormat(saveMethod.format.statsValue);
        statsProvider.getEventStats().getSaveRecords().add(save);
    }

    @Override
    @Subscribe
    public final void onPromptResult(PromptResultEvent event) {
        RecordFactory factory = session.recordFactory;
        PromptRecord gaction = new PromptRecord();
        DialogButton actionSource;

        // button is 1-based; a button outside the three mapped ones returns before anything is
        // recorded.
        switch (OspManager2.SwitchMaps.promptButtons[event.prompt.button - 1]) {
            case 1:
                actionSource = DialogButton.POSITIVE;
                break;
            case 2:
                actionSource = DialogButton.NEGATIVE;
                break;
            case 3:
                actionSource = DialogButton.NEUTRAL;
                break;
            default:
                return;
        }

        // Accepted wins over dismissed; neither flag set means IGNORED.
        PromptOutcome result = event.accepted ? PromptOutcome.ACCEPTED
                : event.dismissed ? PromptOutcome.DISMISSED
                : PromptOutcome.IGNORED;

        PromptType actionType;
        // Table cases 1 and 2 both map to STANDARD and case 3 to CUSTOM; any other kind drops the
        // record.
        switch (OspManager2.SwitchMaps.promptKind[event.prompt.kind.ordinal()]) {
            case 1:
            case 2:
                actionType = PromptType.STANDARD;
                break;
            case 3:
                actionType = PromptType.CUSTOM;
                break;
            default:
                return;
        }

        PromptOrigin android = event.fromSystem ? PromptOrigin.SYSTEM : PromptOrigin.APP;
        gaction.setButton(actionSource);
        gaction.setOutcome(result);
        gaction.setType(actionType);
        gaction.setOrigin(android);

        statsProvider.getUiStats().getPromptRecords().add(gaction);
    }

    @Override
    @Subscribe
    public final void onHelp(HelpEvent event) {
        statsProvider.getSessionStats().getCounters().increment(45);
    }

    @Override
    @Subscribe
    public final void onForceTouch(ForceTouchEvent forceTouchEvent) {
        RecordFactory factory = session.recordFactory;
        ForceTouchRecord info = new ForceTouchRecord();
        info.setAction(forceTouchEvent.action);
        // The event source goes through OspManager2.toStatsSource; the optional flags below are
        // written only when the event supplies them, while the duration is always written.
        info.setSource(OspManager2.toStatsSource(forceTouchEvent.source));
        if (forceTouchEvent.previewOpened != null) {
            info.set(4, forceTouchEvent.previewOpened.booleanValue());
        }
        if (forceTouchEvent.previewShown != null) {
            info.set(3, forceTouchEvent.previewShown.booleanValue());
        }
        if (forceTouchEvent.menuShown != null) {
            info.set(5, forceTouchEvent.menuShown.booleanValue());
        }
        if (forceTouchEvent.menuUsed != null) {
            info.set(6, forceTouchEvent.menuUsed.booleanValue());
        }
        if (forceTouchEvent.target != null) {
            info.setTarget(forceTouchEvent.target);
        }
        info.set(2, forceTouchEvent.duration);
        statsProvider.getUiStats().getForceTouchRecords().add(info);
    }

    @Override
    @Subscribe
    public final void onCircleButton(CircleButtonEvent event) {
        RecordFactory factory = session.recordFactory;
        CircleButtonRecord circleButtonStats = new CircleButtonRecord();
        circleButtonStats.setAction(event.action);
        statsProvider.getUiStats().getCircleButtonRecords().add(circleButtonStats);
    }

    @Override
    @Subscribe
    public final void onFeedback(FeedbackEvent ev) {
        statsProvider.getSessionStats().getCounters().increment(42);
    }

    @Override
    @Subscribe
    public final void onHelpFeedback(HelpFeedbackEvent helpFeedbackEvent) {
        statsProvider.getSessionStats().getCounters().increment(41);
    }

    @Override
    @Subscribe
    public final void onFeedLoad(FeedLoadEvent event) {
        // Only network cases 1 and 2 are recorded here; case 3, which onPageLoad counts as slow,
        // records nothing in this handler.
        switch (OspManager2.SwitchMaps.networkType[event.network.ordinal()]) {
            case 1:
                statsProvider.getSessionStats().getTimings()
                        .getFeedLoadsFast().add(event.duration);
                break;
            case 2:
                statsProvider.getSessionStats().getTimings()
                        .getFeedLoadsSlow().add(event.duration);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onDownloadFinished(DownloadFinishedEvent event) {
        DownloadStatus state = event.download.getState();
        // Only finished downloads produce a record, whether they completed or failed; downloads in
        // any other state are ignored.
        if (state == DownloadStatus.COMPLETED || state == DownloadStatus.FAILED) {
            Download task = event.download;

            RecordFactory factory = session.recordFactory;
            DownloadRecord stats = new DownloadRecord();

            // Slot 24 holds whether event.state is COMPLETED; the failure record further down is
            // attached only when it is not.
            boolean isSuccess = event.state == DownloadStatus.COMPLETED;
            stats.set(24, isSuccess);
            // URLs pass through StringUtils.sanitizeUrl before storage; the page URL exists only
            // for WebDownload tasks.
            stats.set(2, StringUtils.sanitizeUrl(task.getUrl()));

            if (task instanceof WebDownload) {
                stats.set(3, StringUtils.sanitizeUrl(((WebDownload) task).getPageUrl()));
            }
            stats.set(23, task.getResumeCount());
            stats.set(7, task.startDate.getTime());
            stats.set(17, task.getDuration());
            stats.set(1, task.getFileSize());
            stats.set(4, task.getDownloadedBytes());
            stats.set(15, task.pauseCount);
            stats.set(16, task.resumeCount);
            stats.set(18, task.retryCount);
            stats.set(19, task.errorCount);
            // Slot 6 is written only when sizeFlag is 0, converting whole seconds to milliseconds;
            // for example, 12 seconds becomes 12000.
            int totalSize = task.sizeFlag;
            if (totalSize == 0)
                stats.set(6, task.getDurationSeconds() * 1000L);
            stats.set(21, totalSize);
            stats.set(0, event.duration);
            if (event.elapsed >= 0)
                stats.set(25, event.elapsed);

            // A non-empty server type is used as SERVER. A server type that is present but empty
            // falls back to the task type as FALLBACK, and with no server type the task type is
            // labelled HEADER. An empty result is stored as "unknown".
            String mime = task.getMimeType();
            MimeSource mimetypeReliability = MimeSource.HEADER;
            String reportedMime;
            if (task.hasServerMimeType()) {
                reportedMime = task.getServerMimeType();
                if (!TextUtils.isEmpty(reportedMime)) {
                    mimetypeReliability = MimeSource.SERVER;
                } else {
                    mimetypeReliability = MimeSource.FALLBACK;
                    reportedMime = mime;
                }
            } else {
                reportedMime = mime;
            }
            stats.set(13, TextUtils.isEmpty(reportedMime) ? "unknown" : reportedMime);
            stats.setMimeSource(mimetypeReliability);

            // Only GET and POST are mapped; any other method leaves the field unset.
            String method = task.getMethod();
            if ("GET".equals(method))
                stats.setMethod(HttpMethod.GET);
            else if ("POST".equals(method))
                stats.setMethod(HttpMethod.POST);

            // Headers are copied only for the direct downloader; an unrecognised downloader string
            // leaves the downloader unset.
            switch (task.getDownloaderType()) {
                case "OBSP":
                    stats.setDownloader(DownloaderType.OBSP);
                    break;
                case "direct (with headers)":
                    stats.setDownloader(DownloaderType.DIRECT);
                    stats.setHeaders(task.getHeaders());
                    break;
                case "Webview":
                    stats.setDownloader(DownloaderType.WEBVIEW);
                    break;
                default:
                    break;
            }

            // Slot 9 is written only when a fallback exists, and is true when the downloader was
            // OBSP.
            if (task.hasFallback()) {
                stats.set(9, "OBSP".equals(task.getDownloaderType()));
            }

            if (task.hasRedirect) {
                stats.set(11, task.redirectCount);
            }

            stats.set(26, task.fromPrivateTab);

            if (!isSuccess) {
                RecordFactory innerFactory = session.recordFactory;
                DownloadFailureRecord ev = new DownloadFailureRecord();

                // The display name is resolved through the app context only when the task has a
                // file.
                DownloadFileName fileName = task.file != null ? new DownloadFileName(task.file.getUri().toString()) : null;
                if (fileName != null) {
                    ev.set(0, fileName.getDisplayName(ServiceLocator.getAppContext()));
                }

                // Failure time and offset use -1 for absent, and are written only when greater
                // than -1.
                long tc = task.failureTime;
                if (tc > -1) {
                    ev.set(4, tc);
                }

                long size = task.failureOffset;
                if (size > -1) {
                    ev.set(3, size);
                }

                ev.set(1, task.getFailureMessage());

                DownloadError error = task.getError();
                if (error != null) {
                    ev.setErrorCode(error.code);
                }

                stats.setFailure(ev);
            }

            // The last error code is written only when DownloadError.isReportable accepts it,
            // independently of the failure record above.
            DownloadErrorInfo tth = task.lastError;
            if (tth != null && DownloadError.isReportable(tth.error)) {
                stats.setErrorCode(tth.error.code);
            }

            stats.set(22, task.isBackground);

            statsProvider.getEventStats().getDownloads().add(stats);
        }
    }

    @Override
    @Subscribe
    public final void onAppCrash(AppCrashEvent event) {
        statsProvider.getSessionStats().getCounters().increment(2);
    }

    @Override
    @Subscribe
    public final void onScanResult(ScanResultEvent event) {
        SafetyVerdict reliability = event.verdict;
        // Anything other than UNSAFE, including unknown verdicts, is filed as a safe scan.
        if (reliability == SafetyVerdict.UNSAFE) {
            RecordFactory factory = session.recordFactory;
            UnsafeScanRecord scanResult = new UnsafeScanRecord();
            scanResult.setResult(event.result);
            statsProvider.getEventStats().getUnsafeScans().add(scanResult);
        } else {
            RecordFactory factory = session.recordFactory;
            SafeScanRecord scanResult = new SafeScanRecord();
            scanResult.setResult(event.result);
            statsProvider.getEventStats().getSafeScans().add(scanResult);
        }
    }

    @Override
    @Subscribe
    public final void onOrigin(OriginEvent originGetterEvent) {
        ClientTime clientTime = null;
        // A client time is built only when both ends are non-negative; otherwise it stays null and
        // is passed on as null.
        if (originGetterEvent.clientEnd >= 0 && originGetterEvent.clientStart >= 0) {
            RecordFactory factory = session.recordFactory;
            clientTime = new ClientTime();
            clientTime.set(0, originGetterEvent.clientStart);
            clientTime.set(1, originGetterEvent.clientEnd);
        }

        // A getter takes precedence over a status. The detail is kept for CACHED and REMOTE
        // getters, and the client time only for REMOTE.
        if (originGetterEvent.getter != null) {
            OriginGetter getter = originGetterEvent.getter;
            RecordFactory factory = session.recordFactory;
            OriginGetterRecord ev = new OriginGetterRecord();
            ev.setGetter(getter);
            if (getter == OriginGetter.CACHED || getter == OriginGetter.REMOTE) {
                ev.setDetail(originGetterEvent.detail);
            }
            if (getter == OriginGetter.REMOTE) {
                ev.setClientTime(clientTime);
            }
            statsProvider.getUiStats().getOriginGetterRecords().add(ev);
        } else if (originGetterEvent.status != null) {
            OriginStatus status = originGetterEvent.status;
            RecordFactory factory = session.recordFactory;
            OriginStatusRecord ev = new OriginStatusRecord();
            ev.setStatus(status);
            if (status == OriginStatus.FAILED) {
                ev.setDetail(originGetterEvent.detail);
                ev.setClientTime(clientTime);
            }
            statsProvider.getEventStats().getOriginStatuses().add(ev);
        }
    }

    @Override
    @Subscribe
    public final void onRedirect(RedirectEvent ev) {
        RecordFactory factory = session.recordFactory;
        RedirectRecord redirect = new RedirectRecord();
        redirect.setTarget(ev.target);
        statsProvider.getNavigationStats().getRedirects().add(redirect);
    }

    @Override
    @Subscribe
    public final void onBlockedRedirect(BlockedRedirectEvent ev) {
        RecordFactory factory = session.recordFactory;
        BlockedRedirectRecord redirect = new BlockedRedirectRecord();
        redirect.setTarget(ev.target);
        statsProvider.getNavigationStats().getBlockedRedirects().add(redirect);
    }

    @Override
    @Subscribe
    public final void onExternalRedirect(ExternalRedirectEvent ev) {
        RecordFactory factory = session.recordFactory;
        ExternalRedirectRecord redirect = new ExternalRedirectRecord();
        redirect.setTarget(ev.target);
        redirect.setSource(ev.source);
        statsProvider.getNavigationStats().getExternalRedirects().add(redirect);
    }

    @Override
    @Subscribe
    public final void onRedirectTiming(RedirectTimingEvent ev) {
        RecordFactory factory = session.recordFactory;
        RedirectTimingRecord redirect = new RedirectTimingRecord();
        redirect.setDuration(ev.duration);
        NetworkType code = ev.network;
        ConnectionClass type;
        // Network cases 1 and 4 count as FAST and cases 2 and 3 as SLOW. Anything else is UNKNOWN,
        // so a record is always written.
        switch (OspManager2.SwitchMaps.networkType[code.ordinal()]) {
            case 1:
            case 4:
                type = ConnectionClass.FAST;
                break;
            case 2:
            case 3:
                type = ConnectionClass.SLOW;
                break;
            default:
                type = ConnectionClass.UNKNOWN;
                break;
        }
        redirect.setConnectionClass(type);
        redirect.setTarget(ev.target);
        statsProvider.getNavigationStats().getRedirectTimings().add(redirect);
    }

    @Override
    @Subscribe
    public final void onRedirectError(RedirectErrorEvent ev) {
        RecordFactory factory = session.recordFactory;
        RedirectErrorRecord redirect = new RedirectErrorRecord();
        redirect.setTarget(ev.target);
        statsProvider.getNavigationStats().getRedirectErrors().add(redirect);
    }

    @Override
    @Subscribe
    public final void onRedirectChain(RedirectChainEvent ev) {
        RecordFactory factory = session.recordFactory;
        RedirectChainRecord redirect = new RedirectChainRecord();
        redirect.setTarget(ev.target);
        redirect.setSource(ev.source);
        redirect.setLength(ev.length);
        statsProvider.getNavigationStats().getRedirectChains().add(redirect);
    }

    @Override
    @Subscribe
    public final void onContentSource(ContentSourceEvent getter) {
        RecordFactory factory = session.recordFactory;
        ContentSourceRecord rec = new ContentSourceRecord();
        // The event's target becomes the record source and the event's source its detail.
        rec.setSource(getter.target);
        rec.setDetail(getter.source);
        statsProvider.getNavigationStats().getContentSources().add(rec);
    }

    @Override
    @Subscribe
    public final void onConnectionOpened(ConnectionOpenedEvent connectionEvent) {
        // Counts connections whose host's domain label is the fixed label; the stats object is
        // created on first use and stored back in the search stats.
        if ("google".equals(StringUtils.getDomainLabel(connectionEvent.target.getHost()))) {
            SearchStats search = statsProvider.getSearchStats();
            GoogleStats google = search.getGoogle();
            if (google == null) {
                google = new GoogleStats();
                search.setGoogle(google);
            }
            google.increment();
        }
    }

    @Override
    @Subscribe
    public final void onMenuOpen(MenuOpenEvent uiEvent) {
        statsProvider.getSessionStats().getCounters().increment(9);
    }

    @Override
    @Subscribe
    public final void onFeatureState(FeatureStateEvent ev) {
        SessionStats page = statsProvider.getSessionStats();
        // Overwrites feature state slot 12 with the latest value.
        page.getFeatureState().set(12, ev.value);
    }

    @Override
    @Subscribe
    public final void onInstantSearch(InstantSearchEvent uiEvent) {
        statsProvider.getSessionStats().getCounters().increment(87);
    }

    @Override
    @Subscribe
    public final void onComment(CommentEvent event) {
        RecordFactory factory = session.recordFactory;
        CommentRecord comment = new CommentRecord();
        comment.setText(event.text);

        statsProvider.getEventStats().getCommentRecords().add(comment);
    }

    @Override
    @Subscribe
    public final void onBottomSheet(BottomSheetEvent bottomSheetEvent) {
        SessionStats page = statsProvider.getSessionStats();
        BottomSheetStats sheetStats = page.getCounters().getBottomSheetStats();
        // action is 1-based; table cases 1 to 9 bump bottom-sheet slots 0 to 8, and others are
        // ignored.
        switch (OspManager2.SwitchMaps.bottomSheetActions[bottomSheetEvent.action - 1]) {
            case 1:
                sheetStats.increment(0);
                break;
            case 2:
                sheetStats.increment(1);
                break;
            case 3:
                sheetStats.increment(2);
                break;
            case 4:
                sheetStats.increment(3);
                break;
            case 5:
                sheetStats.increment(4);
                break;
            case 6:
                sheetStats.increment(5);
                break;
            case 7:
                sheetStats.increment(6);
                break;
            case 8:
                sheetStats.increment(7);
                break;
            case 9:
                sheetStats.increment(8);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onDisambiguation(DisambiguationEvent event) {
        SessionStats page = statsProvider.getSessionStats();
        RecordFactory factory = session.recordFactory;
        // Accepted disambiguations store 7 and others 8.
        page.getActionStats().setDisambiguation(event.accepted
                ? 7 : 8);
    }

    @Override
    @Subscribe
    public final void onHeadlineRendered(HeadlineRenderedEvent headlineTitleViewRendered) {
        // Works in two phases. An incomplete render stops the news timer into slot 2 and notes the
        // uptime. The complete render then stores the time since that note in slot 3 and appends
        // the record. For example, a note at 5000 ms and completion at 5600 ms gives 600.
        if (startupRecord != null) {
            if (headlineTitleViewRendered.complete) {
                if (newsStartTime > 0) {
                    startupRecord.set(3, SystemClock.uptimeMillis() - newsStartTime);
                    newsStartTime = 0;
                } else {
                    startupRecord.set(2, timer.stop("startup#news"));
                }
                statsProvider.getSessionStats().getTimings()
                        .getStartupTimings().add(startupRecord);
                // Clearing the field makes the delayed task from onStartup and later renders skip
                // this record.
                startupRecord = null;
            } else {
                startupRecord.set(2, timer.stop("startup#news"));
                newsStartTime = SystemClock.uptimeMillis();
            }
        }
    }

    @Override
    @Subscribe
    public final void onTopSiteLimit(TopSiteLimitEvent topSiteExceeded) {
        statsProvider.getSessionStats().getCounters().increment(126);
    }

    @Override
    @Subscribe
    public final void onContentClick(ContentClickEvent view) {
        // Clicks count against slot 101 and add 1 to the per-source total; see recordContentView.
        recordContentView(101, 1, view);
    }

    @Override
    @Subscribe
    public final void onVideoLoad(VideoLoadEvent event) {
        statsProvider.getSessionStats().getTimings()
                .getVideoLoads().add(event.duration);
    }

    @Override
    @Subscribe
    public final void onContentImpression(ContentImpressionEvent view) {
        // Impressions count against slot 102 and add 0, which only creates the per-source entry.
        recordContentView(102, 0, view);
    }

    @Override
    @Subscribe
    public final void onFeedFetch(FeedFetchEvent feedFetchEvent) {
        FeedStats obmlStats = statsProvider.getSessionStats().getFeedStats();
        FeedFetchStats feedStat;
        // Each request type has its own stats object, created and stored on first use. An unmapped
        // type returns before any result is recorded.
        switch (OspManager2.SwitchMaps.feedRequestType[feedFetchEvent.type.ordinal()]) {
            case 1: {
                feedStat = obmlStats.getHomeStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setHomeStats(feedStat);
                }
                break;
            }
            case 2: {
                feedStat = obmlStats.getCategoryStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setCategoryStats(feedStat);
                }
                break;
            }
            case 3: {
                feedStat = obmlStats.getStreamStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setStreamStats(feedStat);
                }
                break;
            }
            case 4: {
                feedStat = obmlStats.getVideoStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setVideoStats(feedStat);
                }
                break;
            }
            case 5: {
                feedStat = obmlStats.getLocalStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setLocalStats(feedStat);
                }
                break;
            }
            case 6: {
                feedStat = obmlStats.getTrendingStats();
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    obmlStats.setTrendingStats(feedStat);
                }
                break;
            }
            // Cases 7 and 8 keep per-channel stats: LOAD_MORE uses the load-more map and the other
            // type uses the channel map, and a null channel is filed under "topnews".
            case 7:
            case 8: {
                Map<String, FeedFetchStats> map;
                if (feedFetchEvent.type == FeedRequestType.LOAD_MORE) {
                    map = obmlStats.getLoadMoreStats();
                } else {
                    map = obmlStats.getChannelStats();
                }
                String channelName = feedFetchEvent.channel != null
                        ? feedFetchEvent.channel
                        : "topnews";
                feedStat = map.get(channelName);
                if (feedStat == null) {
                    RecordFactory factory = session.recordFactory;
                    feedStat = new FeedFetchStats();
                    map.put(channelName, feedStat);
                }
                break;
            }
            default:
                return;
        }

        // A fresh result marks 0 and adds a fresh time. The three cached variants mark 1, cases 3
        // and 4 also mark 2 or 3, and all three add a cached time. Other results leave the stats
        // entry unmarked.
        switch (OspManager2.SwitchMaps.feedResult[feedFetchEvent.result.ordinal()]) {
            case 1:
                feedStat.markResult(0);
                feedStat.getFreshTimes().add(feedFetchEvent.duration);
                break;
            case 2:
                feedStat.markResult(1);
                feedStat.getCachedTimes().add(feedFetchEvent.duration);
                break;
            case 3:
                feedStat.markResult(1);
                feedStat.markResult(2);
                feedStat.getCachedTimes().add(feedFetchEvent.duration);
                break;
            case 4:
                feedStat.markResult(1);
                feedStat.markResult(3);
                feedStat.getCachedTimes().add(feedFetchEvent.duration);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onNewsLoad(NewsLoadEvent startup) {
        statsProvider.getSessionStats().getTimings()
                .getNewsLoads().add(startup.duration);
    }

    @Override
    @Subscribe
    public final void onShare(ShareEvent event) {
        RecordFactory factory = session.recordFactory;
        ShareRecord stats = new ShareRecord();
        stats.setTarget(event.target);
        statsProvider.getEventStats().getShareRecords().add(stats);
    }

    @Override
    @Subscribe
    public final void onFeatureEnabled(FeatureEnabledEvent event) {
        // onFeatureDisabled writes 0 to the same state, so the latest of the two events wins.
        statsProvider.getStateStats().setState(1);
    }

    @Override
    @Subscribe
    public final void onFeatureDisabled(FeatureDisabledEvent event) {
        statsProvider.getStateStats().setState(0);
    }

    @Override
    @Subscribe
    public final void onPageLoadCount(PageLoadCountEvent event) {
        // Each key is appended as many times as its count. For example, a key with count 3 is
        // added three times, and zero or negative counts add nothing.
        List list = statsProvider.getSessionStats().getCounters().getPageLoadKeys();

        Map<?, Integer> pageLoads = event.counts;
        for (Map.Entry<?, Integer> pageLoad : pageLoads.entrySet()) {
            for (int i = 0; i < pageLoad.getValue().intValue(); ++i) {
                list.add(pageLoad.getKey());
            }
        }
    }

    @Override
    @Subscribe
    public final void onViewCount(ViewCountEvent event) {
        RecordFactory factory = session.recordFactory;
        ViewCountRecord vc = new ViewCountRecord();
        vc.setValue(event.value);

        statsProvider.getEventStats().getViewCountRecords().add(vc);
    }

    @Override
    @Subscribe
    public final void onService(ServiceEvent service) {
        statsProvider.getSessionStats().getCounters().increment(43);
    }

    @Override
    @Subscribe
    public final void onFacebookIcon(FacebookIconEvent facebookHomescreenIconEvent) {
        // The added flag is persisted before the record is built, independently of the other
        // fields.
        session.getPrefs2().putBoolean("facebook_homescreen_added",
                Boolean.valueOf(facebookHomescreenIconEvent.added)).apply();

        RecordFactory factory = session.recordFactory;
        FacebookIconRecord installEvent = new FacebookIconRecord();
        installEvent.set(0, facebookHomescreenIconEvent.shown);
        installEvent.set(1, facebookHomescreenIconEvent.added);
        installEvent.setSource(facebookHomescreenIconEvent.source);
        installEvent.set(3, facebookHomescreenIconEvent.dismissed);
        installEvent.set(4, facebookHomescreenIconEvent.existing);
        installEvent.set(5, facebookHomescreenIconEvent.supported);

        statsProvider.getUiStats().getFacebookIconRecords().add(installEvent);
    }

    @Override
    @Subscribe
    public final void onFacebookIconLaunch(FacebookIconLaunchEvent facebookHomescreenIconEvent) {
        // The stats object is created on first launch, and slot 2 of the launch record is
        // overwritten, as onHomescreenShortcut does.
        SearchStats search = statsProvider.getSearchStats();
        FacebookStats facebook = search.getFacebook();
        if (facebook == null) {
            facebook = new FacebookStats();
            search.setFacebook(facebook);
        }
        facebook.increment();

        session.getLaunchRecord().set(2, "fb homescreen icon");
    }

    @Override
    @Subscribe
    public final void onReactivation(ReactivationEvent ev) {
        RecordFactory factory = session.recordFactory;
        ReactivationRecord reactivation = new ReactivationRecord();
        reactivation.setReason(ev.reason);
        reactivation.setDays(ev.days);

        statsProvider.getEventStats().getReactivations().add(reactivation);
    }

    @Override
    @Subscribe
    public final void onPreference(PreferenceStatsEvent event) {
        PreferenceCounter prefStats = null;

        // scope is 1-based. Scope case 1 wraps the general stats and case 3 the system stats,
        // while case 2 picks an enabled or disabled counter by category; any other scope returns.
        switch (OspManager2.SwitchMaps.preferenceScopes[event.scope - 1]) {
            case 1: {
                GeneralPreferenceStats stats = statsProvider.getSessionStats().getPreferenceStats().getGeneralStats();
                prefStats = new PreferenceCounter.GeneralCounter(stats);
                break;
            }
            case 2:
                if (event.enabled) {
                    // category is 1-based; an unmapped category leaves prefStats null, so nothing
                    // is recorded.
                    switch (OspManager2.SwitchMaps.preferenceCategories[event.category - 1]) {
                        case 1:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getAdsEnabled());
                            break;
                        case 2:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getCookiesEnabled());
                            break;
                        case 3:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getPopupsEnabled());
                            break;
                        case 4:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getLocationEnabled());
                            break;
                        case 5:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getNotificationsEnabled());
                            break;
                        default:
                            break;
                    }
                } else {
                    switch (OspManager2.SwitchMaps.preferenceCategories[event.category - 1]) {
                        case 1:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getAdsDisabled());
                            break;
                        case 2:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getCookiesDisabled());
                            break;
                        case 3:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getPopupsDisabled());
                            break;
                        case 4:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getLocationDisabled());
                            break;
                        case 5:
                            prefStats = PreferenceCounter.wrap(
                                    statsProvider.getSessionStats().getPreferenceStats().getNotificationsDisabled());
                            break;
                        default:
                            break;
                    }
                }
                break;
            case 3: {
                SystemPreferenceStats system = statsProvider.getSessionStats().getPreferenceStats().getSystemStats();
                prefStats = new PreferenceCounter.SystemCounter(system);
                break;
            }
            default:
                return;
        }

        if (prefStats != null) {
            // action is 1-based and maps to shown, clicked, value or reset on the chosen counter;
            // other actions are ignored.
            switch (OspManager2.SwitchMaps.preferenceActions[event.action - 1]) {
                case 1:
                    prefStats.recordShown();
                    break;
                case 2:
                    prefStats.recordClicked();
                    break;
                case 3:
                    prefStats.recordValue(event.value);
                    break;
                case 4:
                    prefStats.recordReset();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    @Subscribe
    public final void onSurvey(SurveyEvent event) {
        RecordFactory factory = session.recordFactory;
        SurveyRecord ev = new SurveyRecord();
        ev.setStep(event.step);
        ev.setAction(event.action);
        ev.setSource(event.source);
        ev.set(5, event.duration);
        // Rating, answer count, skipped and completed are written only for the RATED, SUBMITTED
        // and COMMENTED steps.
        if (event.step == SurveyStep.RATED
                || event.step == SurveyStep.SUBMITTED
                || event.step == SurveyStep.COMMENTED) {
            ev.set(9, event.rating);
            ev.set(12, event.answerCount);
            ev.set(6, event.skipped);
            ev.set(4, event.completed);
        }
        // The trigger is kept only for SHOWN. The display count is kept for SHOWN and CLOSED, and
        // the survey id only when non-empty.
        if (event.action == SurveyAction.SHOWN) {
            ev.setTrigger(event.trigger);
        }
        if (event.variant != null) {
            ev.setVariant(event.variant);
        }
        if (event.action == SurveyAction.CLOSED
                || event.action == SurveyAction.SHOWN) {
            ev.set(2, event.displayCount);
        }
        if (!TextUtils.isEmpty(event.surveyId)) {
            ev.setSurveyId(event.surveyId);
        }
        statsProvider.getEventStats().getSurveyRecords().add(ev);
    }

    @Override
    @Subscribe
    public final void onGeoposition(GeopositionEvent geopositionEvent) {
        RecordFactory factory = session.recordFactory;
        GeopositionRecord record = new GeopositionRecord();
        record.setResult(geopositionEvent.result);
        statsProvider.getEventStats().getGeopositionRecords().add(record);
    }

    @Override
    @Subscribe
    public final void onGeopositionError(GeopositionErrorEvent geopositionEvent) {
        RecordFactory factory = session.recordFactory;
        GeopositionErrorRecord record = new GeopositionErrorRecord();
        record.setError(geopositionEvent.error);
        statsProvider.getEventStats().getGeopositionErrors().add(record);
    }

    @Override
    @Subscribe
    public final void onSettingChange(SettingChangeEvent ev) {
        RecordFactory factory = session.recordFactory;
        SettingChangeRecord st = new SettingChangeRecord();
        st.set(0, ev.name);
        st.set(1, ev.value);
        st.setSource(ev.source);
        statsProvider.getUiStats().getSettingChanges().add(st);
    }

    @Override
    @Subscribe
    public final void onReturn(ReturnEvent event) {
        EventStats currentScope = statsProvider.getEventStats();
        RecordFactory factory = session.recordFactory;
        ReturnStats returnToIntent = currentScope.getReturnStats();
        RecordFactory infoFactory = session.recordFactory;
        // One info object is built per event and attached to whichever return record the target
        // selects; the app state is added only for internal returns.
        ReturnInfo info = new ReturnInfo();
        info.setExternal(event.external);
        info.setSource(event.source);
        if (!event.external)
            info.setAppState(OspManager2.getAppState());
        // target is 1-based: tab returns carry the tab, start page returns only the info, and app
        // returns add the away time and count. Other targets add nothing.
        switch (OspManager2.SwitchMaps.returnTargets[event.target - 1]) {
            case 1: {
                RecordFactory targetFactory = session.recordFactory;
                ReturnToTabRecord returnStats = new ReturnToTabRecord();
                returnStats.setInfo(info);
                returnStats.setTab(event.tab);
                returnToIntent.getTabReturns().add(returnStats);
                break;
            }
            case 2: {
                RecordFactory targetFactory = session.recordFactory;
                ReturnToStartRecord returnStats = new ReturnToStartRecord();
                returnStats.setInfo(info);
                returnToIntent.getStartPageReturns().add(returnStats);
                break;
            }
            case 3: {
                RecordFactory targetFactory = session.recordFactory;
                ReturnToAppRecord returnStats = new ReturnToAppRecord();
                returnStats.setInfo(info);
                returnStats.set(1, event.awayTime);
                returnStats.set(2, event.count);
                returnToIntent.getAppReturns().add(returnStats);
                break;
            }
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onNotificationShown(NotificationShownEvent ev) {
        // Slot 84 counts shown notifications; clicks go to slot 15, which onUiAction case 6 also
        // uses.
        statsProvider.getSessionStats().getCounters().increment(84);
    }

    @Override
    @Subscribe
    public final void onNotificationClick(NotificationClickEvent ev) {
        statsProvider.getSessionStats().getCounters().increment(15);
    }

    @Override
    @Subscribe
    public final void onMiniApp(MiniAppEvent ev) {
        RecordFactory factory = session.recordFactory;
        MiniAppRecord micro = new MiniAppRecord();
        micro.setAppId(ev.appId);
        micro.setAction(ev.action);
        // The event category is converted through OspManager2.convertCategory before storage.
        micro.setCategory(OspManager2.convertCategory(ev.category));
        micro.setSource(ev.source);
        micro.set(1, ev.duration);
        micro.set(2, ev.loadTime);
        micro.setResult(ev.result);
        statsProvider.getUiStats().getMiniAppRecords().add(micro);
    }

    @Override
    @Subscribe
    public final void onCardClick(CardClickEvent clickEvent) {
        List<CardClickRecord> list = statsProvider.getUiStats().getCardClicks();

        RecordFactory factory = session.recordFactory;
        CardClickRecord record = new CardClickRecord();
        CardKind item;
        // kind is 1-based; a kind outside the three mapped ones returns without adding a record.
        switch (OspManager2.SwitchMaps.cardKinds[clickEvent.kind - 1]) {
            case 1:
                item = CardKind.ARTICLE;
                break;
            case 2:
                item = CardKind.AD;
                break;
            case 3:
                item = CardKind.VIDEO;
                break;
            default:
                return;
        }
        record.setKind(item);
        record.setPosition(clickEvent.position);
        list.add(record);
    }

    @Override
    @Subscribe
    public final void onTileClick(TileClickEvent eventClick) {
        List<TileClickRecord> list = statsProvider.getUiStats().getTileClicks();

        RecordFactory factory = session.recordFactory;
        TileClickRecord record = new TileClickRecord();
        TileKind item;
        // Same scheme as onCardClick: the 1-based kind maps to three tile kinds, and any other
        // kind drops the record.
        switch (OspManager2.SwitchMaps.tileKinds[eventClick.kind - 1]) {
            case 1:
                item = TileKind.SPEED_DIAL;
                break;
            case 2:
                item = TileKind.SUGGESTED;
                break;
            case 3:
                item = TileKind.FOLDER;
                break;
            default:
                return;
        }
        record.setKind(item);
        record.setPosition(eventClick.position);
        list.add(record);
    }

    @Override
    @Subscribe
    public final void onLoadTimes(LoadTimesEvent event) {
        // Start and end times go to two parallel lists, so entries with the same index belong to
        // one event.
        statsProvider.getSessionStats().getStartTimes()
                .add(event.start);
        statsProvider.getSessionStats().getEndTimes()
                .add(event.end);
    }

    @Override
    @Subscribe
    public final void onHintLaunch(HintLaunchEvent hintLaunchEvent) {
        statsProvider.getSessionStats().getCounters().increment(65);
    }

    @Override
    @Subscribe
    public final void onHintShown(HintShownEvent event) {
        statsProvider.getSessionStats().getCounters().increment(88);
    }

    @Override
    @Subscribe
    public final void onHintDismissed(HintDismissedEvent event) {
        statsProvider.getSessionStats().getCounters().increment(93);
    }

    @Override
    @Subscribe
    public final void onPreferenceChanged(PreferenceChangedEvent rateDialog) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        // Only two keys matter: night mode bumps slot 69, and the start page tabs key refreshes
        // the news mode; other keys are ignored.
        if (rateDialog.key.equals("night_mode"))
            stats.increment(69);
        else if (rateDialog.key.equals("start_page_tabs"))
            updateNewsMode();
    }

    @Override
    @Subscribe
    public final void onRateDialog(RateDialogEvent dialog) {
        statsProvider.getSessionStats().getCounters().increment(33);
    }

    @Override
    @Subscribe
    public final void onDataSaverEnabled(DataSaverEnabledEvent event) {
        statsProvider.getSessionStats().getCounters().increment(11);
    }

    @Override
    @Subscribe
    public final void onDataSaverDisabled(DataSaverDisabledEvent dialog) {
        // Disabling counts in slot 10 and enabling in slot 11.
        statsProvider.getSessionStats().getCounters().increment(10);
    }

    @Override
    @Subscribe
    public final void onNewsArticleOpen(NewsArticleOpenEvent event) {
        statsProvider.getSessionStats().getCounters().increment(61);
    }

    @Override
    @Subscribe
    public final void onNewsArticleClose(NewsArticleCloseEvent event) {
        statsProvider.getSessionStats().getCounters().increment(62);
    }

    @Override
    @Subscribe
    public final void onNewsReset(NewsResetEvent event) {
        // Resets the content stats that recordContentView fills per source.
        statsProvider.getContentStats().reset();
    }

    @Override
    @Subscribe
    public final void onNewsShare(NewsShareEvent event) {
        statsProvider.getSessionStats().getCounters().increment(64);
    }

    @Override
    @Subscribe
    public final void onNewsLike(NewsLikeEvent event) {
        statsProvider.getSessionStats().getCounters().increment(63);
    }

    @Override
    @Subscribe
    public final void onNewsRequest(NewsRequestEvent newsRequest) {
        statsProvider.getSessionStats().getCounters().increment(66);
    }

    @Override
    @Subscribe
    public final void onFeedImpression(FeedImpressionEvent feedImpressionEvent) {
        statsProvider.getSessionStats().getCounters().increment(67);
    }

    @Override
    @Subscribe
    public final void onNewsSettingsChanged(NewsSettingsChangedEvent event) {
        // Recomputes the news mode labels from the current news source and layout.
        updateNewsMode();
    }

    @Override
    @Subscribe
    public final void onNewsStreamStarted(NewsStreamStartedEvent stream) {
        // Slots 12 and 13 are per-session flags cleared by onSessionStart; slot 14, written by
        // onNewsTime, is overwritten rather than summed.
        statsProvider.getSessionStats().set(12, true);
    }

    @Override
    @Subscribe
    public final void onNewsTime(NewsTimeEvent time) {
        statsProvider.getSessionStats().set(14, time.duration);
    }

    @Override
    @Subscribe
    public final void onImpression(ImpressionEvent impressionEvent) {
        // Impression times are grouped by id; a list is created the first time an id appears, and
        // times are appended in event order.
        Map<String, List<Long>> impressions = statsProvider.getSessionStats().getImpressions();
        for (Impression impression : impressionEvent.impressions) {
            List<Long> list = impressions.get(impression.id);
            if (list == null) {
                list = new ArrayList<>();
                impressions.put(impression.id, list);
            }
            list.add(impression.time);
        }
    }

    @Override
    @Subscribe
    public final void onNewsStreamEnded(NewsStreamEndedEvent stream) {
        statsProvider.getSessionStats().set(13, true);
    }

    @Override
    @Subscribe
    public final void onNewsExit(NewsExitEvent newsExitEvent) {
        statsProvider.getSessionStats().getCounters().increment(94);
    }

    @Override
    @Subscribe
    public final void onNewsButton(NewsButtonEvent button) {
        // Slot 95 is shared with onUiAction case 10.
        statsProvider.getSessionStats().getCounters().increment(95);
    }

    @Override
    @Subscribe
    public final void onNewsMenu(NewsMenuEvent button) {
        statsProvider.getSessionStats().getCounters().increment(105);
    }

    @Override
    @Subscribe
    public final void onLocationPermission(LocationPermissionEvent permissionEvent) {
        // Only persists the status value; no counter is touched.
        session.getPrefs2().putInt("location_sharing_dialog_status", permissionEvent.status.value).apply();
    }

    @Override
    @Subscribe
    public final void onWizardDialog(WizardDialogEvent wizardDialog) {
        statsProvider.getSessionStats().getCounters().increment(96);
    }

    @Override
    @Subscribe
    public final void onSettingsScreen(SettingsScreenEvent ev) {
        RecordFactory factory = session.recordFactory;
        SettingsScreenRecord settings = new SettingsScreenRecord();
        settings.setScreen(ev.screen);
        statsProvider.getUiStats().getSettingsScreens().add(settings);
    }

    @Override
    @Subscribe
    public final void onCancel(CancelEvent cancel) {
        statsProvider.getSessionStats().getCounters().increment(52);
    }

    @Override
    @Subscribe
    public final void onSyncStart(SyncStartEvent event) {
        statsProvider.getSessionStats().getCounters().increment(121);
    }

    @Override
    @Subscribe
    public final void onSyncResult(SyncResultEvent event) {
        RecordFactory factory = session.recordFactory;
        SyncRecord ev = new SyncRecord();
        ev.setResult(event.result);

        statsProvider.getEventStats().getSyncRecords().add(ev);
    }

    @Override
    @Subscribe
    public final void onSyncEnd(SyncEndEvent event) {
        statsProvider.getSessionStats().getCounters().increment(122);
    }

    @Override
    @Subscribe
    public final void onConsent(ConsentEvent event) {
        // The personalized flag is written only when present, while the explicit flag is always
        // unboxed; the new record replaces any earlier consent record.
        RecordFactory factory = session.recordFactory;
        ConsentRecord stat = new ConsentRecord();
        Boolean acceptedOldValue = event.personalized;
        if (acceptedOldValue != null) {
            stat.set(0, acceptedOldValue.booleanValue());
        }
        stat.set(1, event.explicit.booleanValue());
        statsProvider.getSessionStats().setConsentRecord(stat);
    }

    @Override
    @Subscribe
    public final void onTranslate(TranslateEvent event) {
        RecordFactory factory = session.recordFactory;
        TranslateRecord record = new TranslateRecord();
        record.setLanguage(event.language);

        statsProvider.getUiStats().getTranslateRecords().add(record);
    }

    @Override
    @Subscribe
    public final void onInstallRetry(InstallRetryEvent err) {
        // Stops the UI startup timer and persists the retry count; no startup record is written
        // here.
        timer.stop("startup#ui");
        session.getPrefs2()
                .putInt("install_retry_count", err.retryCount)
                .apply();
    }

    @Override
    @Subscribe
    public final void onLanguageDialog(LanguageDialogEvent languageDialogState) {
        session.getPrefs2()
                .putInt("startup_language_dialog_status",
                        languageDialogState.state.value)
                .apply();
    }

    @Override
    @Subscribe
    public final void onConnectionState(ConnectionStateEvent ev) {
        // Uses the same connectionState table as onConnection: cases 1 and 2 go to slot 123 and
        // case 3 to slot 124.
        switch (OspManager2.SwitchMaps.connectionState[ev.state.ordinal()]) {
            case 1:
            case 2:
                statsProvider.getSessionStats().getCounters().increment(123);
                break;
            case 3:
                statsProvider.getSessionStats().getCounters().increment(124);
                break;
            default:
                break;
        }
    }

    @Override
    @Subscribe
    public final void onWebView(WebViewEvent stat) {
        // Stats are kept per WebView version string and created on first use; status is 1-based,
        // and the version is also written to state slot 44.
        Map<String, WebViewStats> webviewMap = statsProvider.getSessionStats().getCounters().getWebViewStats();
        WebViewStats webview = webviewMap.get(stat.version);
        if (webview == null) {
            RecordFactory factory = session.recordFactory;
            webview = new WebViewStats();
            webviewMap.put(stat.version, webview);
        }
        switch (OspManager2.SwitchMaps.webViewStates[stat.status - 1]) {
            case 1:
                webview.increment(0);
                break;
            case 2:
                webview.increment(1);
                break;
            default:
                break;
        }

        statsProvider.getSessionStats().getStateValues().set(44, stat.version);
    }

    @Override
    @Subscribe
    public final void onActivityContainer(ActivityContainerEvent containerEvent) {
        StateValues stats = statsProvider.getSessionStats().getStateValues();
        ServiceLocator.getActivityContainer();
        // Slot 18 holds the count reported by ActivityContainer.getCount() at the time of the
        // event.
        stats.set(18, ActivityContainer.getCount());
    }

    @Override
    @Subscribe
    public final void onLike(LikeEvent event) {
        statsProvider.getSessionStats().getCounters().increment(14);
    }

    @Override
    @Subscribe
    public final void onHeart(HeartEvent heartEvent) {
        // Slot 13 is shared with onUiAction case 13.
        statsProvider.getSessionStats().getCounters().increment(13);
    }

    @Override
    @Subscribe
    public final void onPageScroll(PageScrollEvent viewEvent) {
        // Uses the tracked current page rather than a page from the event. With no page, only the
        // amount is added to slot 16.
        recordPageView(page, viewEvent.amount);
    }

    @Override
    @Subscribe
    public final void onRequestSent(RequestSentEvent requestEvent) {
        // Sets session slot 52 to true; nothing clears it here.
        statsProvider.getSessionStats().set(52, true);
    }

    @Override
    @Subscribe
    public final void onRequestFinished(RequestFinishedEvent requestEvent) {
    }

    @Override
    @Subscribe
    public final void onPrimaryTab(PrimaryTabEvent event) {
        // Mirrors onSecondaryTab for the primary position: counts accumulate in slot 114, and type
        // events are recorded only on change.
        if (event.count > 0) {
            primaryTabType = null;

            Counters stats = statsProvider.getSessionStats().getCounters();
            stats.set(114, stats.get(114) + event.count);
        } else if (primaryTabType != event.type) {
            primaryTabType = event.type;
            recordTabSwitch(TabPosition.PRIMARY, event.type);
        }
    }

    @Override
    @Subscribe
    public final void onMediaPlay(MediaPlayEvent event) {
        Counters stats = statsProvider.getSessionStats().getCounters();
        String url =
                event.url;
        // The suffix after the last dot is lowercased with Locale.US. For example, a URL ending
        // "list.M3U8" gives "m3u8" and counts in slot 106. A dot only in the host gives a suffix
        // such as "com/path", which counts in slot 107.
        int index = url.lastIndexOf('.');
        if (index != -1) {
            String suffix = url.substring(index + 1).toLowerCase(Locale.US);
            if (suffix.equals("m3u") || suffix.equals("m3u8")) {
                // Background playback returns without counting for playlists, and falls through
                // without counting for other media.
                if (!event.inBackground)
                    stats.increment(106);
                return;
            }
        }
        if (!event.inBackground)
            stats.increment(107);
    }

    @Override
    @Subscribe
    public final void onAddOn(AddOnEvent event) {
        statsProvider.getSessionStats().getCounters().increment(event.counter.counterId);
    }

    @Override
    @Subscribe
    public final void onAddToHomescreen(AddToHomescreenEvent addToHomescreenEvent) {
        // The counter slot comes from the event's result, so each outcome type can map to its own
        // slot.
        statsProvider.getSessionStats().getCounters().increment(addToHomescreenEvent.result.counterId);
    }

}
