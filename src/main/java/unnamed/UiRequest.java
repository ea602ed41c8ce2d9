/*
 * One queued piece of per-tab UI: its owning tab, a type code, and the dialog provider or sheet
 * builder for that type, with the other left null.
 */
package unnamed;

public final class UiRequest {
    public final Tab owner;
    public final int type;
    public final DialogProvider dialog;
    public final SheetBuilder sheet;

    public UiRequest(Tab owner, int type, DialogProvider dialog, SheetBuilder sheet) {
        this.owner = owner;
        this.type = type;
        this.dialog = dialog;
        this.sheet = sheet;
    }
}
