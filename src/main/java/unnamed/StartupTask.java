/*
 * When ads are allowed, clears the two ads preference files on the navigation host's executor
 * instead of the calling thread.
 */
package unnamed;

final class StartupTask implements Runnable {

    private final AdsV1Controller controller;

    StartupTask(AdsV1Controller controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        if (AdsV1Controller.isAdsAllowed()) {
            ServiceLocator.getNavigationHost().getExecutor().execute(AdsV1Controller::clearPersonalData);
        }
    }
}
