/*
 * Mutable target and source strings, each null until its setter is called.
 */
package unnamed;

public final class ExternalRedirectRecord {
    private String target;
    private String source;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
