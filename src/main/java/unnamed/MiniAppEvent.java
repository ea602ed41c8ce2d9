/*
 * An immutable value carrying one mini app event: its app id, action, category, source and result
 * strings, plus two long values for duration and load time.
 */
package unnamed;

public class MiniAppEvent {
    public final String appId;
    public final String action;
    public final String category;
    public final String source;
    public final long duration;
    public final long loadTime;
    public final String result;

    /**
     * Every field is set once here, and nothing checks for null.
     */
    public MiniAppEvent(String appId, String action, String category, String source, long duration, long loadTime, String result) {
        this.appId = appId;
        this.action = action;
        this.category = category;
        this.source = source;
        this.duration = duration;
        this.loadTime = loadTime;
        this.result = result;
    }
}
