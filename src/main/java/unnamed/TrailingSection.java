package unnamed;

/**
 * The part of a list shown after its items.
 */
final class TrailingSection implements Section {
}
