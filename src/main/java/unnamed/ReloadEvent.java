/*
 * An empty marker class; only its type carries information.
 */
package unnamed;

public class ReloadEvent {
}
