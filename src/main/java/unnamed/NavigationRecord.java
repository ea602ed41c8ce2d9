/*
 * Serves two uses. The final url, referrer and source describe a navigation a tab carries out,
 * with a public handled flag the tab can set. The private fields, filled by setters, describe the
 * same kind of navigation for statistics.
 */
package unnamed;

/**
 * A navigation: in a tab, the address asked for, where from and by what means, and whether the
 * tab has carried it out; in the usage statistics, the facts recorded about it.
 */
public final class NavigationRecord {
    public final String url;
    public final String referrer;
    public final NavigationSource source;
    /**
     * The only public mutable field; it starts false.
     */
    public boolean handled;

    private String host;
    /**
     * A long that stays 0 until it is set.
     */
    private long searchEngine;
    private boolean startPage;
    private NavigationType type;
    private NavigationOrigin origin;
    private AppState appState;
    private String transition;
    /**
     * Null until set, like the other object fields.
     */
    private Flag cached;
    private DataSaverState dataSaverState;

    /** A navigation for the statistics, filled in through the setters. */
    public NavigationRecord() {
        // The statistics form leaves url, referrer and source null, because final fields must be
        // assigned in a constructor.
        this(null, null, null);
    }

    public NavigationRecord(String url, String referrer, NavigationSource source) {
        this.url = url;
        this.referrer = referrer;
        this.source = source;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSearchEngine(long searchEngine) {
        this.searchEngine = searchEngine;
    }

    public void setStartPage(boolean startPage) {
        this.startPage = startPage;
    }

    public void setType(NavigationType type) {
        this.type = type;
    }

    public void setOrigin(NavigationOrigin origin) {
        this.origin = origin;
    }

    public void setAppState(AppState appState) {
        this.appState = appState;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public void setCached(Flag cached) {
        this.cached = cached;
    }

    public void setDataSaverState(DataSaverState dataSaverState) {
        this.dataSaverState = dataSaverState;
    }
}
