/*
 * Immutable holder for the code, message and data string of a parsed status response.
 */
package unnamed;

/**
 * A parsed status response: status code, message and data.
 */
public final class ApiResponse {
    public final int statusCode;
    public final String message;
    public final String data;

    public ApiResponse(int statusCode, String message, String data) {
        this.statusCode = statusCode;
        this.message = message;
        this.data = data;
    }
}
