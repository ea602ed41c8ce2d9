/*
 * Holds the owning adapter, the delegate section it is built from, and a flag that tells the
 * primary section from the secondary one.
 */
package unnamed;

/**
 * The primary or secondary section of an ad list, made from its delegate's section.
 */
final class LoadedSection implements Section {
    final AdListAdapter adapter;
    final Section source;
    final boolean primary;

    LoadedSection(AdListAdapter adapter, Section source, boolean primary) {
        this.adapter = adapter;
        this.source = source;
        this.primary = primary;
    }
}
