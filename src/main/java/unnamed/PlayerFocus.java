/*
 * Three int codes from 1 to 3; no code is zero.
 */
package unnamed;

/**
 * The audio focus of the player: waiting for it, holding it or having lost it.
 */
final class PlayerFocus {
    static final int PENDING = 1;
    static final int GAINED = 2;
    static final int LOST = 3;

    private PlayerFocus() {
    }
}
