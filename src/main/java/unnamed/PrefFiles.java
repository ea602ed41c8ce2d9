/*
 * Names every shared preference file in one place, so callers pass an enum value instead of a
 * literal file name, and each distinct name has one constant.
 */
package unnamed;

/**
 * The app's shared preference files, each by its file name.
 */
public enum PrefFiles {
    ADS("ads"),
    ADS_DOT("ads-dot"),
    ADS_FEEDBACK_STORE("ads-feedback-store"),
    ADS_OPERA_GB("ads-opera-gb"),
    AMAZON_ASSISTANT("amazon-assistant"),
    ANALYTICS("analytics"),
    APP_WIDGET("app-widget"),
    AVRO("avro"),
    BROWSER_FRAGMENT("browser-fragment"),
    COOKIES_SYNC("cookies-sync"),
    DATA_MIGRATION("data-migration"),
    FEATURE_FLAGS("feature-flags"),
    GENERAL("general"),
    HINTS("hints"),
    IN_APP_UPDATE("in-app-update"),
    LIBRARY_MANAGER("library-manager"),
    MEDIA_DOWNLOADS("media-downloads"),
    NAVIGATION_BAR("navigation-bar"),
    NO_COMPRESSION("no-compression"),
    OBML_PLATFORM("obml-platform"),
    OBML_STATS("obml-stats"),
    OSP_UPLOAD("osp-upload"),
    PERMISSIONS("permissions"),
    SESSION_RESTORE("session-restore"),
    SYNC("sync"),
    UPDATE_INFO("update-info"),
    USER_AGENT("user-agent");

    /**
     * The file name; changing it would make the constant name a different file, so data stored
     * under the old name would no longer be found through it.
     */
    public final String fileName;

    PrefFiles(String fileName) {
        this.fileName = fileName;
    }
}
