/*
 * A single callback that receives whether a file was picked and its path.
 */
package unnamed;

/**
 * Told which file the user picked; chosen is false when the picker was cancelled.
 */
public interface FileChooserCallback {
    void onFileChosen(boolean chosen, String path);
}
