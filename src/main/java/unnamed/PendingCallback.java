/*
 * Class with no members, carrying no data or behaviour of its own.
 */
package unnamed;

public class PendingCallback {
}
