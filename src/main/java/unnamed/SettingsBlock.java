/*
 * Sets two fields, numbered 0 and 1, through the base setField, passing 1 as the middle argument
 * for both. The account count is boxed to Long before it is stored. mergeFrom returns this, typed
 * as SettingsBlock, so calls can be chained.
 */
package unnamed;

/**
 * The settings part of a statistics record: the data folder and the number of accounts.
 */
public final class SettingsBlock extends RecordBase {
    public SettingsBlock() {
        super(-1);
    }

    private static final int DATA_DIR = 0;
    private static final int ACCOUNTS = 1;

    public final void setDataDir(String dir) {
        setField(DATA_DIR, 1, dir);
    }

    public final void set(long accounts) {
        setField(ACCOUNTS, 1, Long.valueOf(accounts));
    }

    @Override
    public final SettingsBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
