/*
 * Player operations for seeking: position, duration, seek, scrubbing mode and reset.
 */
package unnamed;

public interface SeekablePlayer {
    long getPosition();

    void seekTo(long position);

    void setScrubbing(boolean scrubbing);

    long getDuration();

    void reset();
}
