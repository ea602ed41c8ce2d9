/*
 * Gets a card by installing a selection listener on the ad source and keeping the ad of the
 * presenter it hands over. dismiss does nothing.
 */
package unnamed;

/**
 * Takes fullscreen cards from an ad source: the ad of the presenter that the source selects.
 */
final class FullscreenCardSource implements CardSource {
    private final AdSource source;
    final Long placementId;
    final String placementKey;

    private FullscreenCardSource(AdSource source, Long placementId, String placementKey) {
        this.source = source;
        this.placementId = placementId;
        this.placementKey = placementKey;
    }

    FullscreenCardSource(AdSource source, Long placementId, String placementKey, byte ignored) {
        this(source, placementId, placementKey);
    }

    @Override
    public final AdItem getCard() {
        // The one-element array lets the lambda store the ad. getCard returns what the array holds
        // when setSelectionListener returns, or null if no presenter with an ad was offered by
        // then.
        final AdItem[] card = new AdItem[1];
        this.source.setSelectionListener(presenter -> {
            card[0] = presenter != null ? presenter.ad : null;
            return card[0] != null;
        });
        return card[0];
    }

    @Override
    public final void dismiss() {
    }
}
