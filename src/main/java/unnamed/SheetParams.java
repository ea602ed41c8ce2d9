/*
 * One-method callback; SheetView passes one to the sheet and calls its own when the sheet is gone.
 */
package unnamed;

/**
 * The callback a sheet is shown with; told once the sheet has been dismissed.
 */
public interface SheetParams {
    void onDismissed();
}
