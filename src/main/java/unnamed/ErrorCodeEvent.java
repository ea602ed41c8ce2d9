package unnamed;

/**
 * Event carrying an integer error code; instances are only created through post.
 */
public class ErrorCodeEvent {

    public final int code;

    private ErrorCodeEvent(int code) {
        this.code = code;
    }

    /** Convenience method that posts a ErrorCodeEvent with given error code */
    public static void post(int code) {
        EventBus.post(new ErrorCodeEvent(code));
    }
}
