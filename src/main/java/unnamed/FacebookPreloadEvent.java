/*
 * An event carrying one OptionValue in a final field set by the constructor.
 */
package unnamed;

public class FacebookPreloadEvent {
    public final OptionValue option;

    public FacebookPreloadEvent(OptionValue option) {
        this.option = option;
    }
}
