/*
 * Declares no members, so it holds no constants and no behaviour.
 */
package unnamed;

public final class PreloadConstants {
}
