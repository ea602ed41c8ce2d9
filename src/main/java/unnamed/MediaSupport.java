/*
 * A lazily created singleton that answers whether a file will play. canPlay opens the file with
 * MediaExtractor and asks hasDecoder about each track's mime type. When the file can't be opened
 * or read, it guesses from the top-level type of the given mime. hasDecoder scans the platform's
 * regular codec list for a decoder of that type.
 */
package unnamed;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;

/**
 * Whether the device can decode a media file: every track of the file, or the given mime type
 * when the file cannot be read, must have a decoder.
 */
public final class MediaSupport {
    private static MediaSupport instance;

    /**
     * Synchronized so that two first calls at the same time still create only one instance.
     */
    public static synchronized MediaSupport getInstance() {
        if (instance == null) {
            instance = new MediaSupport();
        }
        return instance;
    }

    private MediaSupport() {
    }

    public boolean canPlay(String path, String mime) {
        MediaExtractor extractor = new MediaExtractor();
        try {
            extractor.setDataSource(path);
            int count = extractor.getTrackCount();
            // A file that opens but has no tracks counts as unplayable, and the mime fallback is
            // not tried.
            if (count == 0) {
                return false;
            }
            for (int i = 0; i < count; i++) {
                String trackMime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                // Tracks without a mime type are skipped. A single track without a decoder fails
                // the whole file.
                if (trackMime != null && !hasDecoder(trackMime)) {
                    return false;
                }
            }
            return true;
        } catch (IOException | RuntimeException e) {
            // Both I/O and runtime failures fall back to the mime guess. A null mime then gives
            // false.
            return mime != null && canDecodeContainer(mime);
        } finally {
            // Runs on every path, including after a failed setDataSource.
            extractor.release();
        }
    }

    /** Containers whose usual tracks (H.264 video, AAC audio) the device decodes. */
    private boolean canDecodeContainer(String mime) {
        if (mime.startsWith("video/")) {
            // For example, "video/mp4" passes when an AVC decoder exists, and "audio/mpeg" when an
            // AAC decoder does.
            return hasDecoder(MediaFormat.MIMETYPE_VIDEO_AVC);
        }
        if (mime.startsWith("audio/")) {
            return hasDecoder(MediaFormat.MIMETYPE_AUDIO_AAC);
        }
        return false;
    }

    public boolean hasDecoder(String mime) {
        // A new list is built on every call. REGULAR_CODECS keeps only codecs for ordinary
        // buffer-to-buffer use.
        MediaCodecList list = new MediaCodecList(MediaCodecList.REGULAR_CODECS);
        for (MediaCodecInfo info : list.getCodecInfos()) {
            if (info.isEncoder()) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                // Case is ignored, so "VIDEO/AVC" matches "video/avc".
                if (type.equalsIgnoreCase(mime)) {
                    return true;
                }
            }
        }
        return false;
    }
}
