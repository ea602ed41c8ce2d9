/*
 * Mutable holder for a position result text, written only through setResult.
 */
package unnamed;

public final class GeopositionRecord {
    private String result;

    public void setResult(String result) {
        this.result = result;
    }
}
