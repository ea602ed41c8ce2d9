/*
 * An immutable event about the install referrer: whether this is an update, a version code, and
 * the referrer source.
 */
package unnamed;

public class ReferrerEvent {
    public final boolean isUpdate;
    public final int versionCode;
    public final String source;

    public ReferrerEvent(boolean isUpdate, int versionCode, String source) {
        this.isUpdate = isUpdate;
        this.versionCode = versionCode;
        this.source = source;
    }
}
