/*
 * One-method interface; SheetPresenter calls it after clearing its current sheet.
 */
package unnamed;

/**
 * Told when the sheet on screen has gone, so that the next request may be shown.
 */
interface SheetListener {
    void onReset();
}
