/*
 * Single callback that receives a dialog's closing result as an int constant.
 */
package unnamed;

/**
 * Told how a dialog was closed, as a {@link DialogResult}.
 */
public interface DialogCallback {
    void onResult(int result);
}
