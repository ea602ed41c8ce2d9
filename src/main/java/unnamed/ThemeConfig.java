/*
 * Maps each media kind to a MIME type; getMimeType returns null for NONE and throws
 * NullPointerException when given null.
 */
package unnamed;

/**
 * The kind of media being played, with the MIME type used to hand it to another app.
 */
public enum ThemeConfig {
    NONE(null),
    AUDIO("audio/*"),
    AUDIO_PLAYLIST("audio/x-mpegurl"),
    VIDEO("video/*"),
    VIDEO_STREAM("application/x-mpegURL");

    private final String mimeType;

    ThemeConfig(String mimeType) {
        this.mimeType = mimeType;
    }

    public static String getMimeType(ThemeConfig type) {
        return type.mimeType;
    }
}
