/*
 * Outcome of handling a sync response, each with a fixed numeric code.
 */
package unnamed;

public enum SyncResult
{
    Success(34),
    UnexpectedTimestamp(35);

    public final int code;

    SyncResult(int code)
    {
        this.code = code;
    }
}
