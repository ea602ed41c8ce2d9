/*
 * An immutable event describing a force-touch action, its source, target and duration, plus four
 * Boolean outcomes. The outcomes are boxed, so each can be null as well as true or false, unlike
 * the primitive duration.
 */
package unnamed;

public class ForceTouchEvent {
    public final String action;
    public final String source;
    public final String target;
    public final long duration;
    public final Boolean previewShown;
    public final Boolean previewOpened;
    public final Boolean menuShown;
    public final Boolean menuUsed;

    public ForceTouchEvent(String action, String source, String target, long duration, Boolean previewShown, Boolean previewOpened, Boolean menuShown, Boolean menuUsed) {
        this.action = action;
        this.source = source;
        this.target = target;
        this.duration = duration;
        this.previewShown = previewShown;
        this.previewOpened = previewOpened;
        this.menuShown = menuShown;
        this.menuUsed = menuUsed;
    }
}
