/*
 * A return-to-tab record holding the last ReturnInfo and tab string set, each null until set.
 */
package unnamed;

public final class ReturnToTabRecord {
    private ReturnInfo info;
    private String tab;

    public void setInfo(ReturnInfo info) {
        this.info = info;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }
}
