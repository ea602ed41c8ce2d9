/*
 * A LazyHolder, so create runs once, on the first get. The delegate's section is read at that
 * moment and wrapped in a LoadedSection together with the adapter and the primary flag.
 */
package unnamed;

/**
 * Makes the primary or secondary section of an ad list on first use: the delegate's leading
 * section for the primary one, its trailing section for the secondary one.
 */
final class ListLoader extends LazyHolder<LoadedSection> {
    private final AdListAdapter adapter;
    private final ItemListSource delegate;
    private final boolean primary;

    ListLoader(AdListAdapter adapter, ItemListSource delegate, boolean primary) {
        this.adapter = adapter;
        this.delegate = delegate;
        this.primary = primary;
    }

    @Override
    protected LoadedSection create() {
        Section source = this.primary ? this.delegate.leadingSection() : this.delegate.trailingSection();
        return new LoadedSection(this.adapter, source, this.primary);
    }
}
