/*
 * A mutable holder filled through setters with the external flag, the source and an AppState; it
 * keeps fewer values than ReturnEvent.
 */
package unnamed;

public final class ReturnInfo {
    private boolean external;
    private String source;
    private AppState appState;

    public void setExternal(boolean external) {
        this.external = external;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setAppState(AppState appState) {
        this.appState = appState;
    }
}
