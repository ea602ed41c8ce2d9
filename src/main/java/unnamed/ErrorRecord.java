/*
 * Collects an error's text, time, process id and details, each set through its own setter.
 */
package unnamed;

public final class ErrorRecord {
    private String error;
    private long timestamp;
    private int pid;
    private String details;

    public void setError(String error) {
        this.error = error;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
