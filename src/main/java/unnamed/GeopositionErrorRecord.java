/*
 * Mutable holder for a position error text, written only through setError.
 */
package unnamed;

public final class GeopositionErrorRecord {
    private String error;

    public void setError(String error) {
        this.error = error;
    }
}
