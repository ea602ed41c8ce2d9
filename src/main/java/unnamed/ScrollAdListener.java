/*
 * Watches one ad slot while scrolling and, when the count first turns positive, enables the slot
 * and schedules its refresh if the strategy allows insertion, or disables and labels it otherwise.
 */
package unnamed;

final class ScrollAdListener implements ItemScrollListener {
    final AdSpaceController host;
    private boolean triggered;
    private final AdViewModel ad;

    private ScrollAdListener(final AdSpaceController host, final AdViewModel ad) {
        this.host = host;
        this.triggered = false;
        this.ad = ad;
    }

    /**
     * The byte argument is ignored; this constructor only forwards to the private one.
     */
    ScrollAdListener(final AdSpaceController host, final AdViewModel ad, final byte marker) {
        this(host, ad);
    }

    @Override
    public final void onScrolled(final ListItem item, final int count) {
        final boolean wasTriggered = this.triggered;
        // The flag follows the latest count, so a count of zero or less re-arms it; counts 0, 2,
        // 3, 0, 1 trigger at 2 and at 1.
        this.triggered = (count > 0);
        // only react on the first transition to a positive count
        if (!wasTriggered && this.triggered) {
            final boolean allowed = this.host.strategy.allowsInsertion();
            this.ad.enabled = allowed;
            if (allowed) {
                AdSpaceController.scheduleSpaceRefresh(this.host, this.ad);
                return;
            }
            this.ad.setLabel("Scroll too fast for ad insertion.");
        }
    }
}
