/*
 * Map key for an ad that does not keep the ad alive: it holds only a weak reference and the hash
 * taken at construction, and equals compares the referenced ads.
 */
package unnamed;

import java.lang.ref.WeakReference;

final class ImpressionKey {
    public final WeakReference<AdItem> ref;
    private final int hash;

    ImpressionKey(final AdItem adItem) {
        this.ref = new WeakReference<AdItem>(adItem);
        this.hash = adItem.hashCode();
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final ImpressionKey impressionKey = (ImpressionKey)o;
        final AdItem adItem = this.ref.get();
        // Once this key's ad is collected, equals is false for every other key, so a stale entry
        // matches only itself and can be cleared only by scanning.
        return adItem != null && adItem.equals(impressionKey.ref.get());
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
