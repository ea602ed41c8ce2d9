/*
 * Decides whether a URL should leave the browser and turns it into an Android intent.
 * shouldOpenExternally is a quick check of scheme and host. handleUrl special-cases mailto, wtai
 * and vnd.opera.video; any other URL is parsed as an intent URI, given a target package, and then
 * launched at once, deferred through the delegate, or turned into a fallback URL. dispatchIntent
 * gives the delegate the first chance at an intent and otherwise posts an unsupported-scheme
 * event. The static sets and map are filled once in the static block and only read afterwards.
 */
package unnamed;

import android.arch.lifecycle.Lifecycle;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import java.net.URISyntaxException;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class IntentUrlHandler {
    /**
     * Schemes that stay in the browser. When a non-intent URL parses to an intent with one of
     * these schemes, its data string can also serve as the fallback.
     */
    private static final HashSet<String> blockedSchemes = new HashSet<>(6);
    /**
     * Browser-internal schemes that shouldOpenExternally never hands out.
     */
    private static final HashSet<String> internalSchemes = new HashSet<>(35);
    /**
     * Maps a store host to the package that must open it; a clicked link to such a host launches
     * directly.
     */
    private static final Map<String, String> playStoreHosts;
    /**
     * Target packages that are always launched directly once resolved.
     */
    private static final Set<String> mapsPackages;

    static {
        Collections.addAll(blockedSchemes, "data", "file", "http", "https", "javascript", "content");
        Collections.addAll(internalSchemes, "opera",
                "about",
                "operaui",
                "contactimport",
                "dlgbtn",
                "minihidemsg",
                "miniupgrade",
                "minibanner",
                "sw",
                "miniadbanner",
                "minisurvey",
                "config",
                "debugbanners",
                "debug-request",
                "resource",
                "imageviewer",
                "imagezoom",
                "myopera",
                "operette",
                "share",
                "testdyncontent",
                "clientupdate",
                "dyncontent",
                "i",
                "trafficrouting",
                "dyncfg",
                "webpass",
                "miniwpbanner",
                "wpass",
                "wps",
                "wpob",
                "widget",
                "odp",
                "sesamejs",
                "impressions");
        playStoreHosts = new HashMap<>(1);
        playStoreHosts.put("play.google.com", "com.android.vending");
        mapsPackages = new HashSet<>(1);
        mapsPackages.add("com.google.android.apps.maps");
    }

    /**
     * Returns the browser_fallback_url extra when present. Without it, only a non-intent URL whose
     * parsed intent has a blocked scheme falls back to the intent's data string; otherwise the
     * result is null. Any exception is reported and yields null.
     */
    private static String getBrowserFallbackUrl(Intent intent, String scheme) {
        try {
            String url = intent.getStringExtra("browser_fallback_url");
            if (url != null || !scheme.equals("intent") && blockedSchemes.contains(intent.getScheme())) {
                if (url == null) {
                    // Fall back to the intent's own data url
                    String uri = intent.getDataString();
                    if (uri != null) {
                        url = uri;
                    }
                }
            }
            return url;
        } catch (Throwable t) {
            ErrorReporter.report(t);
            return null;
        }
    }

    public static boolean shouldOpenExternally(String url) {
        boolean result = true;

        Uri uri = Uri.parse(url);
        boolean gotoStore = playStoreHosts.containsKey(uri.getHost());

        if (!gotoStore) {
            String scheme = uri.getScheme();
            if (scheme == null) {
                result = false;
            } else {
                // Lowercased with Locale.US, so set lookups ignore case whatever the device locale
                // is.
                scheme = scheme.toLowerCase(Locale.US);
                if (blockedSchemes.contains(scheme)
                        || SpecialUrlRule.match(scheme + ":") != null
                        || internalSchemes.contains(scheme)) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Handle URL - redirecting to the corresponding intent, if one is found.
     *
     * @param url              The incoming url.
     * @param referrer         Referrer where the url came from.
     * @param loggedMouseClick Whether the url was opened by a user click.
     * @param navigationTab    Host of the navigation.
     * @param fallbackHandler  Receives the fallback url if the intent could not be resolved.
     * @param externalDelegate Optional delegate for handling intents.
     * @return true if we have handled the url.
     */
    static boolean handleUrl(String url, final String referrer, boolean loggedMouseClick,
                             IntentLaunchHost navigationTab, Consumer<String> fallbackHandler,
                             TabDelegate externalDelegate) {
        // The loop repeats only for a wtai make-call URL, which is rewritten to a tel: URL and
        // handled again by the generic branch.
        while (true) {
            url = url.trim();
            Uri uri = Uri.parse(url);
            // URLs without a scheme are left to the browser.
            if (uri == null || uri.getScheme() == null) {
                return false;
            }
            String scheme = uri.getScheme().toLowerCase(Locale.US);
            // mailto opens a compose intent and is always dispatched as user-initiated.
            if ("mailto".equals(scheme)) {
                return dispatchIntent(new Intent(Intent.ACTION_SENDTO, uri), referrer, true,
                        externalDelegate);
            } else if ("wtai".equals(scheme)) { // WTAI: Wireless Telephony Application Interface
                // Opaque wtai URLs have no path to match and are rejected.
                if (!uri.isHierarchical()) {
                    return false;
                }
                Matcher matcher = Pattern.compile("/(ap|mc)((?:;[^;]*)*)(!.*)?")
                        .matcher(uri.getPath());
                if (!matcher.matches() || !"wp".equals(uri.getAuthority())) {
                    return false;
                }
                String method = matcher.group(1);
                String eventString = matcher.group(2);
                // With no fields the result is null, not an empty array, so a bare /mc becomes
                // tel: with an empty number. For example, /ap;;Bob gives fields ["", "Bob"].
                String[] event = eventString.length() > 0 ? eventString.substring(1).split(";") : null;
                if ("mc".equals(method)) {
                    // Make call: handle again as a tel: url
                    String phoneNumber = event != null ? event[0] : "";
                    url = "tel:" + phoneNumber;
                    continue;
                } else if ("ap".equals(method)) {
                    // Fields fill the phone, name and notes of a new-contact form in that order;
                    // any further fields are ignored.
                    Intent intent = new Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI);
                    if (event != null) {
                        if (event.length > 0) {
                            intent.putExtra(ContactsContract.Intents.Insert.PHONE, event[0]);
                        }
                        if (event.length > 1) {
                            intent.putExtra(ContactsContract.Intents.Insert.NAME, event[1]);
                        }
                        if (event.length > 2) {
                            intent.putExtra(ContactsContract.Intents.Insert.NOTES, event[2]);
                        }
                    }
                    return dispatchIntent(intent, referrer, true, externalDelegate);
                }
                return false;
            } else if (scheme.startsWith("vnd.opera.video")) {
                Uri fileUri = Uri.parse(url.substring(scheme.length() + 1));
                String mime;
                // Whatever follows the 16-character prefix vnd.opera.video. becomes the MIME
                // subtype. For example, vnd.opera.video.webm gives video/webm, while a bare
                // vnd.opera.video gives video/mp4.
                if (scheme.length() > 16) {
                    mime = "video/" + scheme.substring(16);
                } else {
                    mime = "video/mp4";
                }
                // The video plays in the app only when media support accepts it and the delegate
                // takes it. Otherwise a view intent with the explicit type is dispatched.
                if (MediaSupport.getInstance().canPlay(fileUri.getPath(), mime)
                        && externalDelegate != null
                        && externalDelegate.handleVideo(fileUri, mime)) {
                    return true;
                } else {
                    // setDataAndType replaces the wrapping URI given to the constructor with the
                    // inner file URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setDataAndType(fileUri, mime);
                    return dispatchIntent(intent, referrer, true, externalDelegate);
                }
            } else {
                // A phone link launches directly only when it was opened by a click, and callto:
                // is rewritten to tel: before parsing.
                boolean isPhoneNumber = url != null
                        && (url.startsWith("tel:") || url.startsWith("callto:"));
                boolean launchDirectly = false;
                if (isPhoneNumber) {
                    launchDirectly = loggedMouseClick;
                    url = url.replaceAll("^callto:", "tel:");
                }
                Intent intent;
                try {
                    // URI_INTENT_SCHEME reads intent: URLs with their #Intent;...;end extras,
                    // while other URLs become a view intent on that URI.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    return false;
                }
                // The BROWSABLE category is added and any explicit component is cleared, on both
                // the intent and its selector, so only activities that accept browsable links can
                // match.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                Intent selector = intent.getSelector();
                if (selector != null) {
                    selector.addCategory(Intent.CATEGORY_BROWSABLE);
                    selector.setComponent(null);
                }

                String intentPackage;
                // A store host replaces any package named in the intent, and a click on it
                // launches directly.
                String packageName = playStoreHosts.get(uri.getHost());
                if (packageName != null) {
                    if (loggedMouseClick) {
                        launchDirectly = true;
                    }
                    intentPackage = packageName;
                    intent.setPackage(packageName);
                } else {
                    intentPackage = intent.getPackage();
                    // For a Play services intent, the apn query parameter of its data is used as
                    // the package when present.
                    if ("com.google.android.gms".equals(intentPackage)
                            && intent.getData() != null) {
                        String dataParameter = intent.getData().getQueryParameter("apn");
                        intentPackage = dataParameter != null ? dataParameter : "com.google.android.gms";
                    }
                }

                Runnable launcher = null;
                // With no package: a click rejects intent: URLs, and a non-click rejects any URL
                // once the tab is past its initial load.
                if (intentPackage == null) {
                    if (loggedMouseClick ? "intent".equals(scheme) : !navigationTab.isInitialLoad()) {
                        return false;
                    }
                } else {
                    if (!launchDirectly && (mapsPackages.contains(intentPackage))) {
                        launchDirectly = true;
                    }
                }

                // Goes on only for a direct launch, or when the delegate is at least RESUMED
                // during the tab's initial load. Every other case ends with false.
                if (launchDirectly
                        || (externalDelegate != null
                        && externalDelegate.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)
                        && navigationTab.isInitialLoad())) {
                    // resolveActivity checks that some activity accepts the intent before a
                    // launcher is built.
                    if (ServiceLocator.getAppContext().getPackageManager().resolveActivity(intent, 0) != null) {
                        final Intent finalIntent = intent;
                        launcher = () -> dispatchIntent(finalIntent, null, false, externalDelegate);
                    } else {
                        // An unresolvable intent prefers a fallback URL, handed to
                        // fallbackHandler. That path builds no launcher, so it ends with false.
                        String fallbackUrl = getBrowserFallbackUrl(intent, scheme);
                        if (fallbackUrl != null) {
                            if (fallbackHandler != null) {
                                fallbackHandler.accept(fallbackUrl);
                            }
                        } else if ("intent".equals(scheme)) {
                            final String finalIntentPackage = intentPackage;
                            launcher = () -> {
                                String referrerPackageName = externalDelegate == null ? null
                                        : Uri.decode(externalDelegate.getPackageName());
                                IntentUtils.launchPackage(ServiceLocator.getAppContext(),
                                        finalIntentPackage, referrerPackageName, Intent.FLAG_ACTIVITY_NEW_TASK,
                                        new String[]{Intent.CATEGORY_BROWSABLE});
                            };
                        }
                    }

                    if (launcher != null) {
                        // A page on the pushed intent blacklist asks first, on the blocked-site
                        // sheet.
                        if (externalDelegate != null && UriIntentBlacklist.isBlacklisted(referrer)) {
                            externalDelegate.showBlacklistedUrlSheet(referrer, navigationTab.getTabModel(), launcher);
                            return true;
                        }
                        // A launch that is not direct waits through the delegate while the tab
                        // awaits a user gesture. In that state with no delegate, nothing runs and
                        // the result is false.
                        if (!launchDirectly && navigationTab.isAwaitingUserGesture()) {
                            if (externalDelegate != null) {
                                externalDelegate.runWhenReady(url, navigationTab.getTabModel(), launcher);
                                return true;
                            }
                        } else {
                            // Otherwise the launcher runs synchronously here.
                            launcher.run();
                            return true;
                        }
                    }
                }
                return false;
            }
        }
    }

    /**
     * Offers the intent to the delegate first. twitter: intents count as handled even when the
     * delegate declines. Any other intent with a scheme posts UnsupportedSchemeEvent with the
     * referrer, and every path past the delegate except twitter returns false.
     */
    private static boolean dispatchIntent(
            Intent intent,
            final String referrer,
            boolean loggedMouseClick,
            TabDelegate externalDelegate) {
        if (externalDelegate != null && externalDelegate.handleIntent(intent, loggedMouseClick)) {
            return true;
        } else if ("twitter".equals(intent.getScheme())) {
            return true;
        }
        if (intent.getScheme() != null) {
            EventBus.post(new UnsupportedSchemeEvent(intent.getScheme(), referrer));
            return false;
        } else {
            return false;
        }
    }

    /**
     * Marks the intent as externally handled.
     */
    public static void setExternallyHandled(Intent intent) {
        // The flag is a boolean extra on the intent; wasExternallyHandled reads it with default
        // false, and clearExternallyHandled removes it.
        intent.putExtra("externally_handled", true);
    }

    public static boolean wasExternallyHandled(Intent intent) {
        return intent.getBooleanExtra("externally_handled", false);
    }

    public static void clearExternallyHandled(Intent intent) {
        intent.removeExtra("externally_handled");
    }
}
