package unnamed;

/**
 * The states of a media player.
 */
public enum PlayerState {
    IDLE,
    INITIALIZED,
    PREPARING,
    PREPARED,
    ERROR,
    RELEASED
}
