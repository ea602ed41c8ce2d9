/*
 * One method; its flag says whether the message also offers a download.
 */
package unnamed;

/**
 * Shows the message that a media file can't be played here, offering a download when asked.
 */
interface MessageSink {
    void showMessage(boolean download);
}
