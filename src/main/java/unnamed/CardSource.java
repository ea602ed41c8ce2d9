package unnamed;

/**
 * Where a full screen ad card comes from: the card to show, or null when none is ready, and
 * dismissing it again.
 */
public interface CardSource {
    AdItem getCard();

    void dismiss();
}
