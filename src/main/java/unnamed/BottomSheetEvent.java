/*
 * Event carrying one int action code for a bottom sheet, fixed when built.
 */
package unnamed;

public class BottomSheetEvent {
    public final int action;

    public BottomSheetEvent(int action) {
        this.action = action;
    }
}
