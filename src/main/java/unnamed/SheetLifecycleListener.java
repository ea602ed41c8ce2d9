/*
 * Default methods that form two relay chains: onCreated to onSheetCreated to bindSheet, and
 * onFinished to onClosed. Override the lowest link you need; overriding a higher one without
 * calling its default cuts off the links below it.
 */
package unnamed;

import com.opera.android.sheet.Sheet;

/**
 * Told when a sheet has been created, or that its request closed before a sheet showed (the sheet
 * itself reports its answers). Listeners go by several names for each of the two; each name hands
 * on to the next.
 */
public interface SheetLifecycleListener {
    default void onCreated(Sheet sheet) {
        onSheetCreated(sheet);
    }

    default void onSheetCreated(Sheet sheet) {
        bindSheet(sheet);
    }

    default void bindSheet(Sheet sheet) {
    }

    default void onFinished() {
        onClosed();
    }

    default void onClosed() {
    }

    /** Told once the sheet is on screen. */
    default void onShown() {
    }
}
