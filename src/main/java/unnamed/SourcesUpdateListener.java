/*
 * Rebuilds the holder's source plan from the new slot configs, using the settings the holder has
 * when the change arrives.
 */
package unnamed;

final class SourcesUpdateListener implements SlotConfigListener {
    private final AdSourceHolder holder;

    SourcesUpdateListener(AdSourceHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onSlotsChanged(SlotPlan sources) {
        AdSourceHolder holder = this.holder;
        holder.sources = AdSourceHolder.mapSources(sources, holder.config);
    }
}
