/*
 * AdAction that, when shown, posts an OpenUrlEvent with its URL and finishes at once; it has no
 * rank and always reports ready.
 */
package unnamed;

public final class OpenUrlAction extends AdAction {

    private final String openUrl;

    OpenUrlAction(String url, AdOptions bling, int retryTimes, PlacementConfig obs) {
        super(bling, null, retryTimes, obs);
        this.openUrl = url;
    }

    @Override
    public final void show(AdEventListener2 listener) {
        super.show(listener);

        EventBus.post(new OpenUrlEvent(this.openUrl));

        finish();
    }

    @Override
    protected final boolean isReady() {
        return true;
    }

}
