/*
 * Main-handler task from scheduleSpaceRefresh that refreshes one space with viewable true, so the
 * space is filled only if it is renderable.
 */
package unnamed;

final class ShowAdTask implements Runnable {
    private final AdSpaceController controller;
    private final AdViewModel ad;

    ShowAdTask(AdSpaceController controller, AdViewModel ad) {
        this.controller = controller;
        this.ad = ad;
    }

    @Override
    public void run() {
        controller.refreshSpace(ad, true);
    }
}
