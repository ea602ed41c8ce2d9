/*
 * A return-to-start-page record that holds only the ReturnInfo last given to setInfo.
 */
package unnamed;

public final class ReturnToStartRecord {
    private ReturnInfo info;

    public void setInfo(ReturnInfo info) {
        this.info = info;
    }
}
