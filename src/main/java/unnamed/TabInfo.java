/*
 * An immutable snapshot of a tab for statistics, built from the values passed in rather than read
 * from a live tab.
 */
package unnamed;

/**
 * What statistics know of a tab: its id and URL, whether its load finished or failed, and the
 * engine that renders it.
 */
public final class TabInfo {
    public final int id;
    public final String url;
    public final boolean finished;
    public final boolean failed;
    public final RenderInfo renderInfo;

    public TabInfo(int id, String url, boolean finished, boolean failed, RenderMode engine) {
        this.id = id;
        this.url = url;
        this.finished = finished;
        this.failed = failed;
        // Each instance gets its own RenderInfo around the given engine, which is stored even when
        // null.
        this.renderInfo = new RenderInfo(engine);
    }

    /**
     * How a tab is rendered.
     */
    public static final class RenderInfo {
        public final RenderMode engine;

        RenderInfo(RenderMode engine) {
            this.engine = engine;
        }
    }
}
