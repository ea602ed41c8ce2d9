/*
 * Records the replacing ad in the shared AdLoadState when a replacement that loadNext queued
 * completes.
 */
package unnamed;

final class LoadStateListener implements AdReplaceListener {

    private final AdLoadState state;

    LoadStateListener(AdLoadState state) {
        this.state = state;
    }

    @Override
    public void onReplaced(LoadedAd from, LoadedAd to) {
        state.ad = to;
    }
}
