/*
 * A mutable holder for a single result string.
 */
package unnamed;

public final class SyncRecord {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
