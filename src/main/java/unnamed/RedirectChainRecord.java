/*
 * A mutable holder for the same three redirect-chain values, filled one at a time through setters;
 * the class has no getters.
 */
package unnamed;

public final class RedirectChainRecord {
    private String target;
    private String source;
    private int length;

    public void setTarget(String target) {
        this.target = target;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
