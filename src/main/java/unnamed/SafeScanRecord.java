/*
 * A safe-scan record holding one result string, null until setResult is called.
 */
package unnamed;

public final class SafeScanRecord {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
