/*
 * A one-method interface that receives the end position, the completion flag and the related
 * Download.
 */
package unnamed;

/**
 * Reports where playback of a media file ended, whether it completed, and its download if any.
 */
interface PlaybackReporter {
    void report(int position, boolean completed, Download download);
}
