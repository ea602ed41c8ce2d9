/*
 * Immutable event that carries a stat source and a label; AvroStats broadcasts it for each
 * recorded outcome.
 */
package unnamed;

public class AvroEvent {
    public final StatSource source;
    public final String label;

    public AvroEvent(StatSource source, String label) {
        this.source = source;
        this.label = label;
    }
}
