/*
 * Three setters fill in the app state, position and type of a tab switch; each stays null until
 * set.
 */
package unnamed;

public final class TabSwitchRecord {
    private AppState appState;
    private TabPosition position;
    private TabType tabType;

    public void setAppState(AppState appState) {
        this.appState = appState;
    }

    public void setPosition(TabPosition position) {
        this.position = position;
    }

    public void setTabType(TabType tabType) {
        this.tabType = tabType;
    }
}
