/*
 * An empty event class that carries no data at all.
 */
package unnamed;

public class DataSaverDisabledEvent {
}
