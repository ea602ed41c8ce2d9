/*
 * Shared Consumer singleton that ignores its argument and only calls an empty method.
 */
package unnamed;

final class NoOpCallback implements Consumer {
    static final Consumer INSTANCE = new NoOpCallback();

    private NoOpCallback() {
    }

    @Override
    public final void accept(Object o) {
        PingUploader.noop();
    }
}
