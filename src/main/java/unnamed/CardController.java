package unnamed;

import android.content.Context;

/**
 * Shows fullscreen ad cards for callers that found the reminder scheduler enabled; a click
 * dismisses the card shown last.
 */
final class CardController implements AdClickCallback {
    final Context context;
    final ReminderScheduler scheduler;
    private CardSource shown;

    CardController(Context context, ReminderScheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    /**
     * Takes a card from the source and shows it. Without a card the opportunity is reported as
     * missed and the callback hears that nothing was shown.
     */
    final void maybeShow(CardSource source, AdPlacement placement, AdEventListener2 listener,
                         ShowCallback callback, String origin, String impressionId) {
        AdItem card = source.getCard();
        if (card == null) {
            listener.onOpportunityMissed();
            callback.onShowResult(false);
            return;
        }
        listener.onOpportunity(card);
        card.markUsed();
        this.shown = source;
        callback.onShowResult(true);
    }

    /**
     * A click leaves the card shown last.
     */
    @Override
    public void onAdClicked() {
        if (this.shown != null) {
            this.shown.dismiss();
            this.shown = null;
        }
    }
}
