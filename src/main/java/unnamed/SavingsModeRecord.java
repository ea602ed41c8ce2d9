/*
 * A record holding one savings mode, null until setMode is called.
 */
package unnamed;

public final class SavingsModeRecord {
    private SavingsMode mode;

    public void setMode(SavingsMode mode) {
        this.mode = mode;
    }
}
