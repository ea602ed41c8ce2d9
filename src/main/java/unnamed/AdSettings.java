/*
 * Pairs a list of provider configs with a parallel flag; the protected no-argument constructor
 * gives subclasses an empty list with parallel off.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * How ads are fetched for a list: the sources to ask, and whether they are asked all at once.
 */
public class AdSettings {
    public final List<AdProviderConfig> providers;
    public final boolean parallel;

    protected AdSettings() {
        this(Collections.<AdProviderConfig>emptyList(), false);
    }

    public AdSettings(List<AdProviderConfig> providers, boolean parallel) {
        this.providers = providers;
        this.parallel = parallel;
    }
}
