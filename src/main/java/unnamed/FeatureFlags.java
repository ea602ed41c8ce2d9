/*
 * Keeps static app-wide state behind one class: theme colours that init reads from a themed
 * context, a weak map of views that restyle themselves when resetTheme runs, a lazily built list
 * of toggles found by name, and the mapping from MIME type to media kind. init must run first to
 * get real theme colours; before it, the colour getters return the built-in defaults and every
 * night-mode check is false. Only the media lookups are instance methods, reached through
 * getInstance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The app's look and its switches: the theme colours read from the activity theme, the views
 * that follow them, the registered feature flags, and the media kind of a MIME type.
 */
public final class FeatureFlags {
    /**
     * Each class needs a no-argument constructor (private is allowed) and must be a FeatureToggle,
     * or find throws; the order here is the lookup order.
     */
    private static final Class<?>[] FLAG_CLASSES = {
            AuthTestServer.class,
            CleanServiceWorkersCacheOnModeSwitch.class,
            CookiesSync.class,
            DecodeIDN.class,
            DisableDatabaseStoragePreLollipop.class,
            DisableLanguageChoiceScreen.class,
            DiscoverWithTestingRelatedArticles.class,
            DownloadStoppedReporting.class,
            ExoPlayer.class,
            FakeInAppUpdateManager.class,
            FlagsUI.class,
            ForceMediaLinks.class,
            HandleForcedInterstitial.class,
            MediaLinksTurboDirect.class,
            MockCountryForAds.class,
            MockNativePush.class,
            NewsFeedComments.class,
            NewsFeedInstaClips.class,
            NewsFeedReplacesDiscover.class,
            PageAdSupport.class,
            PrivateTabsNotification.class,
            ReplaceAdsWithFake.class,
            ShowAdsProviderIndicator.class,
            ShowFailReasonForMissedAds.class,
            SupportAdMobAds.class,
            SupportAdxAds.class,
            SupportBaiduAds.class,
            SupportExampleGbAds.class,
            SupportFacebookAds.class,
            SupportGbOnlineAds.class,
            SupportGoogleTagAds.class,
            SupportInterstitialAds.class,
            SupportMediumBannerAds.class,
            SupportMobvistaAds.class,
            SupportMyTargetAds.class,
            SupportNativeAds.class,
            SupportNativeAppInstallAds.class,
            SupportNativeContentAds.class,
            SupportRewardedVideoAds.class,
            SupportSmallBannerAds.class,
            SupportYandexAds.class,
            TemporaryDisableCompressionDialog.class,
            TurboDeveloperSettings.class,
            UseAdsV2.class,
            UseTestIpCountry.class
    };
    private static final FeatureFlags INSTANCE = new FeatureFlags();
    /**
     * Views are held as weak keys, so a view that is otherwise unreachable can drop out without
     * being removed; each view has at most one listener.
     */
    private static final Map<View, ViewUpdateListener> listeners = new WeakHashMap<>();
    private static List<FeatureToggle> flags;
    /**
     * Set by init and reused by resetTheme and isNightMode; null until init runs.
     */
    private static Context context;
    /**
     * Defaults used until init, and kept by init for any attribute the theme does not resolve.
     */
    private static int primaryColor = 0xFFFF1B2D;
    private static int accentColor = 0xFFFF1B2D;
    private static int backgroundColor = Color.WHITE;
    private static int textColor = Color.BLACK;
    private static int secondaryTextColor = Color.GRAY;

    private FeatureFlags() {
    }

    public static FeatureFlags getInstance() {
        return INSTANCE;
    }

    /** Reads the theme colours of the given (activity) context. */
    public static void init(Context themed) {
        context = themed;
        // Indexes 0 to 4 in the getColor calls below follow the order of this attribute array, so
        // the two must change together.
        TypedArray a = themed.obtainStyledAttributes(new int[] {android.R.attr.colorPrimary,
                android.R.attr.colorAccent, android.R.attr.colorBackground,
                android.R.attr.textColorPrimary, android.R.attr.textColorSecondary});
        try {
            primaryColor = a.getColor(0, primaryColor);
            accentColor = a.getColor(1, accentColor);
            backgroundColor = a.getColor(2, backgroundColor);
            textColor = a.getColor(3, textColor);
            secondaryTextColor = a.getColor(4, secondaryTextColor);
        } finally {
            // Recycled in finally so the TypedArray is released even if a getColor call throws.
            a.recycle();
        }
    }

    /** Reloads the theme colours and lets every registered view follow them. */
    public static void resetTheme() {
        // Without an earlier init the colours stay as they were, and only the listeners run.
        if (context != null) {
            init(context);
        }
        // Iterates over a copy, so a listener may register or remove views while it is called
        // without breaking the loop; entries with a null view or listener are skipped.
        for (Map.Entry<View, ViewUpdateListener> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getKey() != null && entry.getValue() != null) {
                entry.getValue().update(entry.getKey());
            }
        }
    }

    /**
     * Replaces any listener already kept for that view.
     */
    public static void registerListener(View view, ViewUpdateListener listener) {
        listeners.put(view, listener);
    }

    /** A null listener stops the view from following the theme. */
    public static void setThemeListener(View view, ViewUpdateListener listener) {
        if (listener == null) {
            listeners.remove(view);
        } else {
            registerListener(view, listener);
        }
    }

    public static boolean isNightMode() {
        // Masks out the other uiMode bits and compares only the night field; false before init.
        return context != null && (context.getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isEnabled() {
        return isNightMode();
    }

    /**
     * Always true, unlike the methods around it, which follow night mode.
     */
    public static boolean isDarkThemeEnabled() {
        return true;
    }

    public static boolean hasThemeState() {
        return isNightMode();
    }

    public static boolean isExtraStateEnabled() {
        return isNightMode();
    }

    public static boolean isBottomTinted() {
        return isNightMode();
    }

    public static int getThemeColor() {
        return primaryColor;
    }

    public static int primaryColor() {
        return primaryColor;
    }

    public static int secondaryColor() {
        return accentColor;
    }

    public static int getAccentColor() {
        return accentColor;
    }

    public static int getTintColor() {
        return accentColor;
    }

    public static int getArcColor() {
        return accentColor;
    }

    public static int getRingColor() {
        return accentColor;
    }

    public static int getMenuBackgroundColor() {
        return backgroundColor;
    }

    public static int getPopupColor() {
        return backgroundColor;
    }

    /** The window colour resource restored when full screen ends. */
    public static int getExitFullscreenColor() {
        return isNightMode() ? android.R.color.background_dark : android.R.color.background_light;
    }

    public static int getCheckableColor(Context context, boolean checked, boolean enabled) {
        // When disabled, the RGB is kept and the alpha byte becomes 0x61: unchecked and disabled,
        // Color.GRAY 0xFF888888 gives 0x61888888.
        int color = checked ? accentColor : secondaryTextColor;
        return enabled ? color : (color & 0x00FFFFFF) | 0x61000000;
    }

    public static ColorStateList getLineColors(Context context) {
        // A ColorStateList takes the first state set that matches, so the disabled entry comes
        // first (a disabled, focused line is still dimmed) and the empty set comes last as the
        // fallback.
        return new ColorStateList(new int[][] {{-android.R.attr.state_enabled},
                {android.R.attr.state_focused}, {android.R.attr.state_pressed}, {}},
                new int[] {(secondaryTextColor & 0x00FFFFFF) | 0x61000000, accentColor, accentColor,
                        secondaryTextColor});
    }

    public static ColorStateList getTextColors(Context context) {
        return new ColorStateList(new int[][] {{-android.R.attr.state_enabled}, {}},
                new int[] {(textColor & 0x00FFFFFF) | 0x61000000, textColor});
    }

    /** Tints the image: the first colour normally, the second while pressed. */
    public static void setColors(ImageView view, int color, int pressedColor) {
        // Pressed goes first because the empty set matches every state.
        view.setImageTintList(new ColorStateList(new int[][] {{android.R.attr.state_pressed}, {}},
                new int[] {pressedColor, color}));
    }

    /** The registered flag of that name, or null. */
    public static synchronized FeatureToggle find(String name) {
        // Built once under the class lock; setAccessible lets private constructors be used, and
        // any reflective failure comes out as IllegalStateException.
        if (flags == null) {
            flags = new ArrayList<>(FLAG_CLASSES.length);
            for (Class<?> c : FLAG_CLASSES) {
                try {
                    Constructor<?> constructor = c.getDeclaredConstructor();
                    constructor.setAccessible(true);
                    flags.add((FeatureToggle) constructor.newInstance());
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        // Linear scan in FLAG_CLASSES order; if two flags share a name, the earlier one is
        // returned.
        for (FeatureToggle flag : flags) {
            if (flag.getName().equals(name)) {
                return flag;
            }
        }
        return null;
    }

    /** The media kind of a MIME type, NONE for other types. */
    public final ThemeConfig fromMimeType(String mimeType) {
        // TextUtils.isEmpty is true for null as well as for an empty string.
        if (TextUtils.isEmpty(mimeType)) {
            return ThemeConfig.NONE;
        }
        // Locale.US keeps the lower-casing independent of the device language, so AUDIO/MPEG
        // matches as audio/mpeg.
        String type = mimeType.toLowerCase(Locale.US);
        // Playlist types are checked before the audio/ prefix; otherwise audio/x-mpegurl would
        // come back as AUDIO.
        if (type.equals("audio/x-mpegurl") || type.equals("audio/mpegurl") || type.equals("audio/x-scpls")) {
            return ThemeConfig.AUDIO_PLAYLIST;
        }
        // These stream types are not under video/, so without this check they would be NONE.
        if (type.equals("application/x-mpegurl") || type.equals("application/vnd.apple.mpegurl")
                || type.equals("application/dash+xml")) {
            return ThemeConfig.VIDEO_STREAM;
        }
        if (type.startsWith("audio/")) {
            return ThemeConfig.AUDIO;
        }
        if (type.startsWith("video/")) {
            return ThemeConfig.VIDEO;
        }
        return ThemeConfig.NONE;
    }

    /** The media kind of the MIME type, or else of the url's file extension. */
    public final ThemeConfig resolve(String url, String mimeType) {
        ThemeConfig kind = fromMimeType(mimeType);
        // The url is used only when the MIME type gave NONE: MIME type application/octet-stream
        // with a url ending in /live.m3u8 gives VIDEO_STREAM.
        if (kind == ThemeConfig.NONE && url != null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(url);
            if (!TextUtils.isEmpty(extension)) {
                // m3u8 is decided here, before the extension lookup, so the result does not depend
                // on what MimeTypeMap maps it to.
                if (extension.equalsIgnoreCase("m3u8")) {
                    return ThemeConfig.VIDEO_STREAM;
                }
                // An extension that MimeTypeMap does not know gives null, which fromMimeType turns
                // into NONE.
                kind = fromMimeType(MimeTypeMap.getSingleton()
                        .getMimeTypeFromExtension(extension.toLowerCase(Locale.US)));
            }
        }
        return kind;
    }
}
