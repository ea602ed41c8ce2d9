/*
 * Event carrying one OptionValue as the language dialog's state.
 */
package unnamed;

public class LanguageDialogEvent {
    public final OptionValue state;

    public LanguageDialogEvent(OptionValue state) {
        this.state = state;
    }
}
