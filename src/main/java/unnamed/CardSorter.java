package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders ad presenters by the rank of their ads.
 */
final class CardSorter {
    private CardSorter() {
    }

    /**
     * The presenters without the one whose ad ranks lowest.
     */
    static List<AdPresenter> dropWorst(List<AdPresenter> presenters) {
        List<AdPresenter> result = new ArrayList<>(presenters);
        AdPresenter worst = null;
        for (AdPresenter presenter : presenters) {
            if (worst == null || rank(presenter) != null && (rank(worst) == null
                    || rank(presenter).compareTo(rank(worst)) < 0)) {
                worst = presenter;
            }
        }
        result.remove(worst);
        return result;
    }

    private static AdRank rank(AdPresenter presenter) {
        return presenter.ad != null ? presenter.ad.origin : null;
    }
}
