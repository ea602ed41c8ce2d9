/*
 * Two page render modes; each constant's type field is set when the constant is built and always
 * equals that constant.
 */
package unnamed;

/**
 * How a page is rendered: by the compression server (OBML) or by the web view on the device.
 */
public enum RenderMode {
    OBML,
    Webview;

    /** The mode itself, for callers that switch on the mode of a page. */
    public final RenderMode type = this;
}
