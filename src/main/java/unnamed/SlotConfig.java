/*
 * A plain immutable holder: a slot config wraps one Spec, which wraps the AdSize of its items, and
 * neither checks for null.
 */
package unnamed;

/**
 * The config of one ad slot of a feed: the spec of the items it shows.
 */
public final class SlotConfig {
    public final Spec spec;

    public SlotConfig(Spec spec) {
        this.spec = spec;
    }

    /**
     * The item types a slot shows, as an ad size.
     */
    public static final class Spec {
        public final AdSize itemTypes;

        public Spec(AdSize itemTypes) {
            this.itemTypes = itemTypes;
        }
    }
}
