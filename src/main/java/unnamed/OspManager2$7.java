package unnamed;

/**
 * Switch maps of StartPageEventHandler. The enum maps give the case number of each constant (0,
 * the default case, for constants not listed); the int maps give the case of each 1-based int
 * constant, which is the constant itself. The open reasons of a selected tab are navigation
 * sources, numbered in their declaration order.
 */
final class OspManager2$7 {
    static final int[] $SwitchMap$unnamed$StartPageLayout = new int[StartPageLayout.values().length];
    static final int[] $SwitchMap$unnamed$NotificationSdk = new int[NotificationSdk.values().length];
    static final int[] $SwitchMap$unnamed$UiAction = new int[UiAction.values().length];
    static final int[] $SwitchMap$unnamed$PageCategory = new int[PageCategory.values().length];
    static final int[] $SwitchMap$unnamed$OpenReason = new int[NavigationSource.values().length];
    static final int[] $SwitchMap$unnamed$ChannelType = new int[ChannelType.values().length];
    static final int[] $SwitchMap$unnamed$ConnectionState = new int[ConnectionState.values().length];
    static final int[] $SwitchMap$unnamed$PageFeature = new int[PageFeature.values().length];
    static final int[] $SwitchMap$unnamed$NetworkType = new int[NetworkType.values().length];
    static final int[] $SwitchMap$unnamed$LoadKind = new int[LoadKind.values().length];
    static final int[] $SwitchMap$unnamed$PromptKind = new int[PromptKind.values().length];
    static final int[] $SwitchMap$unnamed$FeedRequestType = new int[FeedRequestType.values().length];
    static final int[] $SwitchMap$unnamed$FeedResult = new int[FeedResult.values().length];
    // toggle kinds
    static final int[] n = {1, 2};
    // update dialog buttons
    static final int[] r = {1, 2};
    // transfer kinds
    static final int[] B = {1, 2};
    // channel event kinds
    static final int[] z = {1, 2, 3};
    // permission states
    static final int[] o = {1, 2};
    // prompt buttons
    static final int[] s = {1, 2, 3};
    // card kinds
    static final int[] e = {1, 2, 3};
    // tile kinds
    static final int[] f = {1, 2, 3};
    // preference scopes
    static final int[] j = {1, 2, 3};
    // preference categories
    static final int[] i = {1, 2, 3, 4, 5};
    // preference actions
    static final int[] k = {1, 2, 3, 4};
    // return targets
    static final int[] A = {1, 2, 3};
    // WebView states
    static final int[] p = {1, 2};
    // bottom sheet actions
    static final int[] u = {1, 2, 3, 4, 5, 6, 7, 8, 9};

    static {
        $SwitchMap$unnamed$StartPageLayout[StartPageLayout.DISCOVER.ordinal()] = 1;
        $SwitchMap$unnamed$StartPageLayout[StartPageLayout.NEWSFEED.ordinal()] = 2;
        $SwitchMap$unnamed$StartPageLayout[StartPageLayout.NONE.ordinal()] = 3;
        $SwitchMap$unnamed$NotificationSdk[NotificationSdk.APPBOY.ordinal()] = 1;
        $SwitchMap$unnamed$NotificationSdk[NotificationSdk.NEWSFEED.ordinal()] = 2;
        $SwitchMap$unnamed$NotificationSdk[NotificationSdk.FIREBASE.ordinal()] = 3;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_1.ordinal()] = 1;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_2.ordinal()] = 2;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_3.ordinal()] = 3;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_4.ordinal()] = 4;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_5.ordinal()] = 5;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_6.ordinal()] = 6;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_7.ordinal()] = 7;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_8.ordinal()] = 8;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_9.ordinal()] = 9;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_10.ordinal()] = 10;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_11.ordinal()] = 11;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_12.ordinal()] = 12;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_13.ordinal()] = 13;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_14.ordinal()] = 14;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_15.ordinal()] = 15;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_16.ordinal()] = 16;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_17.ordinal()] = 17;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_18.ordinal()] = 18;
        $SwitchMap$unnamed$UiAction[UiAction.ACTION_19.ordinal()] = 19;
        $SwitchMap$unnamed$PageCategory[PageCategory.NEWS.ordinal()] = 1;
        $SwitchMap$unnamed$PageCategory[PageCategory.VIDEO.ordinal()] = 2;
        $SwitchMap$unnamed$PageCategory[PageCategory.OTHER.ordinal()] = 3;
        $SwitchMap$unnamed$OpenReason[NavigationSource.Link.ordinal()] = 1;
        $SwitchMap$unnamed$OpenReason[NavigationSource.Typed.ordinal()] = 2;
        $SwitchMap$unnamed$OpenReason[NavigationSource.UiLink.ordinal()] = 3;
        $SwitchMap$unnamed$OpenReason[NavigationSource.SearchQuery.ordinal()] = 4;
        $SwitchMap$unnamed$OpenReason[NavigationSource.SearchSuggestion.ordinal()] = 5;
        $SwitchMap$unnamed$OpenReason[NavigationSource.External.ordinal()] = 6;
        $SwitchMap$unnamed$OpenReason[NavigationSource.Ad.ordinal()] = 7;
        $SwitchMap$unnamed$ChannelType[ChannelType.PRIMARY.ordinal()] = 1;
        $SwitchMap$unnamed$ChannelType[ChannelType.SECONDARY.ordinal()] = 2;
        $SwitchMap$unnamed$ChannelType[ChannelType.TERTIARY.ordinal()] = 3;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTED.ordinal()] = 1;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.CONNECTING.ordinal()] = 2;
        $SwitchMap$unnamed$ConnectionState[ConnectionState.DISCONNECTED.ordinal()] = 3;
        $SwitchMap$unnamed$PageFeature[PageFeature.MediaLinks.ordinal()] = 1;
        $SwitchMap$unnamed$NetworkType[NetworkType.WIFI.ordinal()] = 1;
        $SwitchMap$unnamed$NetworkType[NetworkType.CELLULAR_2G.ordinal()] = 2;
        $SwitchMap$unnamed$NetworkType[NetworkType.CELLULAR_3G.ordinal()] = 3;
        $SwitchMap$unnamed$NetworkType[NetworkType.CELLULAR_4G.ordinal()] = 4;
        $SwitchMap$unnamed$LoadKind[LoadKind.FIRST.ordinal()] = 1;
        $SwitchMap$unnamed$LoadKind[LoadKind.REPEAT.ordinal()] = 2;
        $SwitchMap$unnamed$PromptKind[PromptKind.ALERT.ordinal()] = 1;
        $SwitchMap$unnamed$PromptKind[PromptKind.CONFIRM.ordinal()] = 2;
        $SwitchMap$unnamed$PromptKind[PromptKind.CUSTOM.ordinal()] = 3;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.HOME.ordinal()] = 1;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.CATEGORY.ordinal()] = 2;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.STREAM.ordinal()] = 3;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.VIDEO.ordinal()] = 4;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.LOCAL.ordinal()] = 5;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.TRENDING.ordinal()] = 6;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.CHANNEL.ordinal()] = 7;
        $SwitchMap$unnamed$FeedRequestType[FeedRequestType.LOAD_MORE.ordinal()] = 8;
        $SwitchMap$unnamed$FeedResult[FeedResult.FRESH.ordinal()] = 1;
        $SwitchMap$unnamed$FeedResult[FeedResult.CACHED.ordinal()] = 2;
        $SwitchMap$unnamed$FeedResult[FeedResult.CACHED_STALE.ordinal()] = 3;
        $SwitchMap$unnamed$FeedResult[FeedResult.CACHED_FALLBACK.ordinal()] = 4;
    }
}
