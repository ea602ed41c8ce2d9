package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Value object for download failures.
 */
public final class DownloadError {
    public final DownloadFailureCause cause;
    public final String message;
    /**
     * The number the stats report for the error: the position of its cause, -1 without one.
     */
    public final int code;

    private DownloadError(DownloadFailureCause cause, String message) {
        this.cause = cause;
        this.message = message;
        this.code = cause != null ? cause.ordinal() : -1;
    }

    /**
     * Only an error with a known cause is reported.
     */
    public static boolean isReportable(DownloadError error) {
        return error != null && error.cause != null;
    }

    /**
     * Factory method to convert a DownloadException into a DownloadError
     * with all the properties propagated from the exception.
     *
     * @return a new instance of DownloadError
     */
    public static DownloadError fromException(DownloadException exception) {
        return new DownloadError(exception.failureCause, exception.getMessage());
    }

    /**
     * Returns null when cause is null, so callers can treat "no cause" as "no error".
     */
    public static DownloadError of(DownloadFailureCause cause, String message) {
        return cause != null ? new DownloadError(cause, message) : null;
    }

    /**
     * Restores a persisted error. A missing failureCause falls back to ordinal 0, and an ordinal
     * outside the enum's range throws ArrayIndexOutOfBoundsException. Returns null for a null
     * object.
     */
    public static DownloadError fromJson(JSONObject object) {
        return object != null ?
                new DownloadError(DownloadFailureCause.values()[object.optInt("failureCause", 0)],
                        object.optString("failureMessage")) :
                null;
    }

    /**
     * Stores the cause by ordinal, so reordering DownloadFailureCause changes how saved errors
     * read back. Returns null if there is no cause or JSON building fails.
     */
    public final JSONObject toJson() {
        if (cause == null) {
            return null;
        }
        JSONObject object;
        try {
            object = new JSONObject();
            object.put("failureCause", cause.ordinal());
            object.put("failureMessage", message);
        } catch (JSONException exception) {
            object = null;
        }
        return object;
    }
}
