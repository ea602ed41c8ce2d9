/*
 * Prunes the loader's cached provider configs when settings load, dropping each entry whose
 * placement id the loader no longer allows; the snapshot argument itself is not read.
 */
package unnamed;

import java.util.Iterator;

final class AccountChangeListener implements ConfigCallback
{
    private final ConfigLoader loader;

    AccountChangeListener(final ConfigLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void onConfigLoaded(final ConfigSnapshot settings) {
        final ConfigLoader loader = this.loader;
        final Iterator<ConfigCacheKey> iterator = loader.loadedConfigs.keySet().iterator();
        while (iterator.hasNext()) {
            // The key's first element is the placement id, so removal follows the account's
            // allowed pid list, and removing through the iterator keeps the HashMap iteration
            // valid.
            if (!loader.isAllowedProvider(iterator.next().first)) {
                iterator.remove();
            }
        }
    }
}
