/*
 * Callback that asks its OspManager2 to save, passing true as the flag.
 */
package unnamed;

final class EnableCallback implements VoidCallback {
    private final OspManager2 owner;

    EnableCallback(OspManager2 owner) {
        this.owner = owner;
    }

    @Override
    public final void invoke() {
        owner.save(true);
    }
}
