/*
 * The two looks a snackbar can take. Snackbar.make always uses NORMAL.
 */
package unnamed;

public enum SnackbarStyle {
    NORMAL,
    WARNING
}
