/*
 * Receives each blink progress value together with its complement.
 */
package unnamed;

/**
 * Follows a blink: its progress from 0 to 1, and the complement.
 */
public interface AlphaListener {
    void update(float progress, float complement);
}
