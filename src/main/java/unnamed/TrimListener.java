/*
 * Single callback receiving the trim levels and two boolean flags from TrimNotifier.
 */
package unnamed;

/**
 * Told when memory should be given back, with the levels of what may go.
 */
interface TrimListener {
    void onTrim(TrimLevels levels, boolean b, boolean b2);
}
