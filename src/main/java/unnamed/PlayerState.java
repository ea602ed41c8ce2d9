package unnamed;

/**
 * The states of a media player.
 */
public final class PlayerState {
    public static final int IDLE = 0;
    public static final int INITIALIZED = 1;
    public static final int PREPARING = 2;
    public static final int PREPARED = 3;
    public static final int ERROR = 4;
    public static final int RELEASED = 5;

    private PlayerState() {
    }
}
