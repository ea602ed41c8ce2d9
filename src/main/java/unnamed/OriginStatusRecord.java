/*
 * Mutable record filled through three setters. Each call overwrites the previous value, and unset
 * fields stay null.
 */
package unnamed;

public final class OriginStatusRecord {
    private OriginStatus status;
    private String detail;
    private ClientTime clientTime;

    public void setStatus(OriginStatus status) {
        this.status = status;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setClientTime(ClientTime clientTime) {
        this.clientTime = clientTime;
    }
}
