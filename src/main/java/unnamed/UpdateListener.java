/*
 * Single callback told whether the update brought a new day.
 */
package unnamed;

/**
 * Hears the result of a pushed content update.
 */
public interface UpdateListener {
    void onResult(boolean dayChanged);
}
