/*
 * Holds a media address with its optional download and a MIME type that may be filled in later.
 * getType maps that type to a ThemeConfig kind.
 */
package unnamed;

import java.util.Locale;

/**
 * The media being played: its address, the download it comes from, if any, and its MIME type,
 * from which the kind of media follows.
 */
final class PlaybackSource {
    private final String url;
    final Download download;
    String mimeType;
    /** Whether the MIME type was known when the player opened the media. */
    boolean resolved;

    PlaybackSource(String url, Download download, String mimeType) {
        this.url = url;
        this.download = download;
        this.mimeType = mimeType;
    }

    String getUrl() {
        return url;
    }

    void setResolved(boolean resolved) {
        this.resolved = resolved;
    }

    /** The kind of media by its MIME type (or the address's): NONE when it is not known yet. */
    ThemeConfig getType() {
        // A given MIME type wins, and only without one is a type derived from the address.
        String type = mimeType != null ? mimeType : MimeTypeUtils.getMimeType(url);
        if (type == null) {
            return ThemeConfig.NONE;
        }
        type = type.toLowerCase(Locale.US);
        // Playlist types are checked first because some also start with audio/, so audio/x-mpegurl
        // gives AUDIO_PLAYLIST while application/vnd.apple.mpegurl gives VIDEO_STREAM.
        if (type.contains("mpegurl")) {
            return type.startsWith("audio/") ? ThemeConfig.AUDIO_PLAYLIST : ThemeConfig.VIDEO_STREAM;
        } else if (type.startsWith("audio/")) {
            return ThemeConfig.AUDIO;
        } else if (type.startsWith("video/")) {
            return ThemeConfig.VIDEO;
        }
        // Anything else, such as image/png, is NONE.
        return ThemeConfig.NONE;
    }
}
