/*
 * Queued by prepare while a check is running. When that check reports, this callback ignores the
 * result and calls prepare again to start a fresh check.
 */
package unnamed;

final class ContentBridgeInitCallback
        implements Consumer
{

    private final AmazonContentBridgeImpl bridge;

    ContentBridgeInitCallback(AmazonContentBridgeImpl bridge)
    {
        this.bridge = bridge;
    }

    @Override
    public final void accept(Object param) {
        bridge.prepare();
    }
}
