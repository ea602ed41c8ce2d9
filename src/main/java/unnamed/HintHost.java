/*
 * Single method through which a hint is handed over for display.
 */
package unnamed;

/**
 * An activity that can show hints.
 */
public interface HintHost {
    void showHint(Hint hint);
}
