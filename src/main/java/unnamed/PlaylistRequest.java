/*
 * Bundles what is needed to play one media item and works out its media kind through the inner
 * TypeSource, which reads the outer request's final fields, so the kind always reflects the values
 * given at construction.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

/**
 * A request to play audio: the download it comes from, the address to play, the folder for its
 * data, its MIME type and the tab it was asked for in.
 */
public final class PlaylistRequest {
    public final Download media;
    public final String url;
    public final File dataDir;
    public final String mimeType;
    public final Tab parent;
    public final TypeSource typeSource = new TypeSource();

    public PlaylistRequest(Download media, String url, File dataDir, String mimeType, Tab parent) {
        this.media = media;
        this.url = url;
        this.dataDir = dataDir;
        this.mimeType = mimeType;
        this.parent = parent;
    }

    /**
     * The kind of media of the request, from its MIME type, or from the download's while the
     * request has none; a playlist is known by its type or by its file extension.
     */
    public final class TypeSource {
        public final ThemeConfig getType() {
            String type = mimeType != null ? mimeType : media.getMimeType();
            if (type == null) {
                return ThemeConfig.NONE;
            }
            type = type.toLowerCase(Locale.US);
            // The extension check uses the url, or the download's file name when there is no url;
            // lower-casing lets ".M3U8" match too.
            String path = (url != null ? url : media.getFileName()).toLowerCase(Locale.US);
            if (type.contains("mpegurl") || path.endsWith(".m3u") || path.endsWith(".m3u8")) {
                // A playlist marker with a video type makes a stream: "video/x-mpegurl" gives
                // VIDEO_STREAM, while "application/vnd.apple.mpegurl", or "audio/mpeg" with a
                // ".m3u" path, gives AUDIO_PLAYLIST.
                return type.startsWith("video/") ? ThemeConfig.VIDEO_STREAM : ThemeConfig.AUDIO_PLAYLIST;
            }
            if (type.startsWith("audio/")) {
                return ThemeConfig.AUDIO;
            }
            return type.startsWith("video/") ? ThemeConfig.VIDEO : ThemeConfig.NONE;
        }
    }
}
