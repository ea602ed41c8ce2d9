/*
 * Mutable record filled through three setters. Each call overwrites the previous value, and unset
 * fields stay null.
 */
package unnamed;

public final class OriginGetterRecord {
    private OriginGetter getter;
    private String detail;
    private ClientTime clientTime;

    public void setGetter(OriginGetter getter) {
        this.getter = getter;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setClientTime(ClientTime clientTime) {
        this.clientTime = clientTime;
    }
}
