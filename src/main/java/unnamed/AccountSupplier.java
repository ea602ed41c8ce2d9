/*
 * Shared supplier whose get returns the id of the account that AccountRegistry reports as active
 * at the moment of the call.
 */
package unnamed;

final class AccountSupplier implements ThrowingSupplier {
    static final ThrowingSupplier INSTANCE = new AccountSupplier();

    private AccountSupplier() {}

    @Override
    public final Object get() {
        return ((AccountInfo) AccountRegistry.getInstance().getActiveAccount()).id;
    }
}
