package unnamed;

/**
 * The part of a list shown before its items.
 */
final class LeadingSection implements Section {
}
