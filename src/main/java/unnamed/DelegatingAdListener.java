/*
 * Forwards each listener event unchanged to a wrapped listener. Only onImpression is open to
 * override, so a subclass can change how impressions are handled while the other events pass
 * straight through.
 */
package unnamed;

class DelegatingAdListener implements AdEventListener2 {
    private final AdEventListener2 delegate;

    DelegatingAdListener(AdEventListener2 listener) {
        this.delegate = listener;
    }

    @Override
    public final void onOpportunityMissed() {
        this.delegate.onOpportunityMissed();
    }

    @Override
    public void onImpression(AdItem item) {
        this.delegate.onImpression(item);
    }

    @Override
    public final void onClick(AdItem item) {
        this.delegate.onClick(item);
    }

    @Override
    public final void onOpportunity(AdItem item) {
        this.delegate.onOpportunity(item);
    }
}
