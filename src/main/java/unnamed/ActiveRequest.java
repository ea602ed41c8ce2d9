/*
 * Records the request UiManager took from the per-tab queue and is showing, either a sheet or a
 * dialog with the provider that made it, so that it can be cancelled later.
 */
package unnamed;

final class ActiveRequest {
    final UiManager manager;
    public final DialogProvider provider;
    public final ManagedDialog dialog;
    public final SheetBuilder sheet;

    /**
     * Sheet form: provider and dialog stay null, and cancelActive relies on that to take the sheet
     * branch.
     */
    public ActiveRequest(UiManager manager, SheetBuilder sheetBuilder) {
        this.manager = manager;
        this.provider = null;
        this.dialog = null;
        this.sheet = sheetBuilder;
    }

    public ActiveRequest(UiManager manager, DialogProvider provider, ManagedDialog dialog) {
        this.manager = manager;
        this.provider = provider;
        this.dialog = dialog;
        this.sheet = null;
    }
}
