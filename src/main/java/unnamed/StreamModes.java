package unnamed;

/**
 * How a media stream is played: in the app's player by default.
 */
final class StreamModes {
    static final int DEFAULT = 0;

    private StreamModes() {
    }
}
