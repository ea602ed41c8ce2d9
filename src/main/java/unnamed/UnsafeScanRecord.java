/*
 * Mutable record whose result string is set through its only setter.
 */
package unnamed;

public final class UnsafeScanRecord {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
