/*
 * Gives every stats event its own handler method with an empty body, on top of a base handler
 * bound to an event sink. A subclass overrides only the events it records; every other event
 * reaches the matching method here and is dropped without effect. Because each method takes its
 * own event type, the handler called is chosen at compile time by the event's class.
 */
package unnamed;

/**
 * Base of the stats listeners: one method per stats event, each doing nothing until a subclass
 * overrides it.
 */
abstract class StatsEventListener extends BaseHandler {
    /**
     * The sink is handed to the base handler unchanged; this class keeps no reference of its own.
     */
    StatsEventListener(EventSink eventBus) {
        super(eventBus);
    }

    /**
     * Like every handler below, this one is empty, so overriding it needs no call to super.
     */
    public void onToggle(ToggleEvent event) {
    }

    public void onReload(ReloadEvent event) {
    }

    public void onHomescreenShortcut(HomescreenShortcutEvent event) {
    }

    public void onBrowserReady(BrowserReadyEvent event) {
    }

    public void onLogin(LoginEvent event) {
    }

    public void onTimespan(TimespanEvent event) {
    }

    public void onSessionStart(SessionStartEvent event) {
    }

    public void onLaunch(LaunchEvent event) {
    }

    public void onQuit(QuitEvent event) {
    }

    public void onStartup(StartupEvent event) {
    }

    public void onLinkTap(LinkTapEvent event) {
    }

    public void onRevisit(RevisitEvent event) {
    }

    public void onWhatsNew(WhatsNewEvent event) {
    }

    public void onUpdateDialog(UpdateDialogEvent event) {
    }

    public void onWhatsNewPromo(WhatsNewPromoEvent event) {
    }

    public void onThemeChange(ThemeChangeEvent event) {
    }

    public void onSettingsFragmentShown(SettingsFragmentShownEvent event) {
    }

    public void onReferrer(ReferrerEvent event) {
    }

    public void onStartupCheck(StartupCheckEvent event) {
    }

    public void onStartupFlag(StartupFlagEvent event) {
    }

    public void onTiming(TimingEvent event) {
    }

    public void onQueryStart(QueryStartEvent event) {
    }

    public void onQueryEnd(QueryEndEvent event) {
    }

    public void onSuggestion(SuggestionEvent event) {
    }

    /**
     * Takes a LaunchRecord rather than an event class, so launch records go through the same
     * listener path as events.
     */
    public void onLaunchRecord(LaunchRecord event) {
    }

    /**
     * Receives the DayCounter object itself as the event.
     */
    public void onDayCounter(DayCounter event) {
    }

    /**
     * StartupTiming offers only set, so an override can store fields on the received object but
     * cannot read them back through that class.
     */
    public void onStartupTiming(StartupTiming event) {
    }

    public void onTimestamp(TimestampSlotEvent event) {
    }

    public void onPageView(PageViewEvent event) {
    }

    public void onOnboardingStart(OnboardingStartEvent event) {
    }

    public void onOnboardingProgress(OnboardingProgressEvent event) {
    }

    public void onOnboardingDone(OnboardingDoneEvent event) {
    }

    public void onTransfer(TransferEvent event) {
    }

    public void onSuggestionStats(SuggestionStatsEvent event) {
    }

    public void onPageChanged(PageChangedEvent event) {
    }

    public void onOpenPage(OpenPageEvent event) {
    }

    public void onError(ErrorEvent event) {
    }

    public void onComscore(ComscoreEvent event) {
    }

    public void onUiAction(UiActionEvent event) {
    }

    public void onHistory(HistoryEvent event) {
    }

    public void onTabSelected(TabSelectedEvent event) {
    }

    public void onSessionEnd(SessionEndEvent event) {
    }

    public void onChannel(ChannelEvent event) {
    }

    public void onConnection(ConnectionEvent event) {
    }

    public void onOffline(OfflineEvent event) {
    }

    public void onErrorCounter(ErrorCounterEvent event) {
    }

    public void onPageFeatureShown(PageFeatureShownEvent event) {
    }

    public void onPageFeatureHidden(PageFeatureHiddenEvent event) {
    }

    public void onAppStart(AppStartEvent event) {
    }

    public void onCollection(CollectionEvent event) {
    }

    public void onTabId(TabIdEvent event) {
    }

    public void onGeolocationInfo(GeolocationInfoEvent event) {
    }

    public void onPermissionState(PermissionStateEvent event) {
    }

    public void onSavingsMode(SavingsModeEvent event) {
    }

    public void onBookmark(BookmarkEvent event) {
    }

    public void onNavigation(PageNavigationEvent event) {
    }

    public void onShortcut(ShortcutEvent event) {
    }

    public void onShortcutRemoved(ShortcutRemovedEvent event) {
    }

    public void onSearch(SearchActionEvent event) {
    }

    public void onScrollDepth(ScrollDepthEvent event) {
    }

    public void onPageLoad(PageLoadEvent event) {
    }

    public void onBrowserInfo(BrowserInfoEvent event) {
    }

    public void onCounter(CounterEvent event) {
    }

    public void onReaderPrompt(ReaderPromptEvent event) {
    }

    public void onFontChanged(FontChangedEvent event) {
    }

    public void onFontInit(FontInitEvent event) {
    }

    public void onScrollAmount(ScrollAmountEvent event) {
    }

    public void onFacebookPreload(FacebookPreloadEvent event) {
    }

    public void onSwipe(SwipeEvent event) {
    }

    public void onSecondaryTab(SecondaryTabEvent event) {
    }

    public void onLocationDialog(LocationDialogEvent event) {
    }

    public void onStartPageDialog(StartPageDialogEvent event) {
    }

    public void onSave(SaveEvent event) {
    }

    public void onPromptResult(PromptResultEvent event) {
    }

    public void onHelp(HelpEvent event) {
    }

    public void onForceTouch(ForceTouchEvent event) {
    }

    public void onCircleButton(CircleButtonEvent event) {
    }

    public void onFeedback(FeedbackEvent event) {
    }

    public void onHelpFeedback(HelpFeedbackEvent event) {
    }

    public void onFeedLoad(FeedLoadEvent event) {
    }

    public void onDownloadFinished(DownloadFinishedEvent event) {
    }

    public void onAppCrash(AppCrashEvent event) {
    }

    public void onScanResult(ScanResultEvent event) {
    }

    public void onOrigin(OriginEvent event) {
    }

    public void onRedirect(RedirectEvent event) {
    }

    public void onBlockedRedirect(BlockedRedirectEvent event) {
    }

    public void onExternalRedirect(ExternalRedirectEvent event) {
    }

    public void onRedirectTiming(RedirectTimingEvent event) {
    }

    public void onRedirectError(RedirectErrorEvent event) {
    }

    public void onRedirectChain(RedirectChainEvent event) {
    }

    public void onContentSource(ContentSourceEvent event) {
    }

    public void onConnectionOpened(ConnectionOpenedEvent event) {
    }

    public void onMenuOpen(MenuOpenEvent event) {
    }

    public void onFeatureState(FeatureStateEvent event) {
    }

    public void onInstantSearch(InstantSearchEvent event) {
    }

    public void onComment(CommentEvent event) {
    }

    public void onBottomSheet(BottomSheetEvent event) {
    }

    public void onDisambiguation(DisambiguationEvent event) {
    }

    public void onHeadlineRendered(HeadlineRenderedEvent event) {
    }

    public void onTopSiteLimit(TopSiteLimitEvent event) {
    }

    public void onContentClick(ContentClickEvent event) {
    }

    public void onVideoLoad(VideoLoadEvent event) {
    }

    public void onContentImpression(ContentImpressionEvent event) {
    }

    public void onFeedFetch(FeedFetchEvent event) {
    }

    public void onNewsLoad(NewsLoadEvent event) {
    }

    public void onShare(ShareEvent event) {
    }

    public void onFeatureEnabled(FeatureEnabledEvent event) {
    }

    public void onFeatureDisabled(FeatureDisabledEvent event) {
    }

    public void onPageLoadCount(PageLoadCountEvent event) {
    }

    public void onViewCount(ViewCountEvent event) {
    }

    public void onService(ServiceEvent event) {
    }

    public void onFacebookIcon(FacebookIconEvent event) {
    }

    public void onFacebookIconLaunch(FacebookIconLaunchEvent event) {
    }

    public void onReactivation(ReactivationEvent event) {
    }

    public void onPreference(PreferenceStatsEvent event) {
    }

    public void onSurvey(SurveyEvent event) {
    }

    public void onGeoposition(GeopositionEvent event) {
    }

    public void onGeopositionError(GeopositionErrorEvent event) {
    }

    public void onSettingChange(SettingChangeEvent event) {
    }

    public void onReturn(ReturnEvent event) {
    }

    public void onNotificationShown(NotificationShownEvent event) {
    }

    public void onNotificationClick(NotificationClickEvent event) {
    }

    public void onMiniApp(MiniAppEvent event) {
    }

    public void onCardClick(CardClickEvent event) {
    }

    public void onTileClick(TileClickEvent event) {
    }

    public void onLoadTimes(LoadTimesEvent event) {
    }

    public void onHintLaunch(HintLaunchEvent event) {
    }

    public void onHintShown(HintShownEvent event) {
    }

    public void onHintDismissed(HintDismissedEvent event) {
    }

    public void onPreferenceChanged(PreferenceChangedEvent event) {
    }

    public void onRateDialog(RateDialogEvent event) {
    }

    public void onDataSaverEnabled(DataSaverEnabledEvent event) {
    }

    public void onDataSaverDisabled(DataSaverDisabledEvent event) {
    }

    public void onNewsArticleOpen(NewsArticleOpenEvent event) {
    }

    public void onNewsArticleClose(NewsArticleCloseEvent event) {
    }

    public void onNewsReset(NewsResetEvent event) {
    }

    public void onNewsShare(NewsShareEvent event) {
    }

    public void onNewsLike(NewsLikeEvent event) {
    }

    public void onNewsRequest(NewsRequestEvent event) {
    }

    public void onFeedImpression(FeedImpressionEvent event) {
    }

    public void onNewsSettingsChanged(NewsSettingsChangedEvent event) {
    }

    public void onNewsStreamStarted(NewsStreamStartedEvent event) {
    }

    public void onNewsTime(NewsTimeEvent event) {
    }

    public void onImpression(ImpressionEvent event) {
    }

    public void onNewsStreamEnded(NewsStreamEndedEvent event) {
    }

    public void onNewsExit(NewsExitEvent event) {
    }

    public void onNewsButton(NewsButtonEvent event) {
    }

    public void onNewsMenu(NewsMenuEvent event) {
    }

    public void onLocationPermission(LocationPermissionEvent event) {
    }

    public void onWizardDialog(WizardDialogEvent event) {
    }

    public void onSettingsScreen(SettingsScreenEvent event) {
    }

    public void onCancel(CancelEvent event) {
    }

    public void onSyncStart(SyncStartEvent event) {
    }

    public void onSyncResult(SyncResultEvent event) {
    }

    public void onSyncEnd(SyncEndEvent event) {
    }

    public void onConsent(ConsentEvent event) {
    }

    public void onTranslate(TranslateEvent event) {
    }

    public void onInstallRetry(InstallRetryEvent event) {
    }

    public void onLanguageDialog(LanguageDialogEvent event) {
    }

    public void onConnectionState(ConnectionStateEvent event) {
    }

    public void onWebView(WebViewEvent event) {
    }

    public void onActivityContainer(ActivityContainerEvent event) {
    }

    public void onLike(LikeEvent event) {
    }

    public void onHeart(HeartEvent event) {
    }

    public void onPageScroll(PageScrollEvent event) {
    }

    public void onRequestSent(RequestSentEvent event) {
    }

    public void onRequestFinished(RequestFinishedEvent event) {
    }

    public void onPrimaryTab(PrimaryTabEvent event) {
    }

    public void onMediaPlay(MediaPlayEvent event) {
    }

    public void onAddOn(AddOnEvent event) {
    }

    public void onAddToHomescreen(AddToHomescreenEvent event) {
    }
}
