/*
 * Kinds of page a tab can show, each tied to a render mode. Only OBML uses the OBML engine; all
 * the others render in the webview.
 */
package unnamed;

/**
 * The kind of page a tab shows, with the engine that renders it.
 */
public enum PageType {
    OBML(RenderMode.OBML),
    WebviewTurbo(RenderMode.Webview),
    WebviewDirect(RenderMode.Webview),
    Reader(RenderMode.Webview),
    NewsFeed(RenderMode.Webview),
    TagSdkOperaAdPageWebview(RenderMode.Webview);

    public final RenderMode renderMode;

    PageType(RenderMode renderMode) {
        this.renderMode = renderMode;
    }
}
