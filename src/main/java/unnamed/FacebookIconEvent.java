/*
 * An event of six final values, five flags and a source string, each set once by the constructor;
 * nothing checks them, so source may be null.
 */
package unnamed;

public class FacebookIconEvent {
    public final boolean shown;
    public final boolean added;
    public final String source;
    public final boolean dismissed;
    public final boolean existing;
    public final boolean supported;

    public FacebookIconEvent(boolean shown, boolean added, String source, boolean dismissed, boolean existing, boolean supported) {
        this.shown = shown;
        this.added = added;
        this.source = source;
        this.dismissed = dismissed;
        this.existing = existing;
        this.supported = supported;
    }
}
