/*
 * Follow-up to an upload, posted through ThreadChecker: it lets the session roll over to a new
 * record based on payload size and the force flag, then clears the pending task and replays
 * buffered events.
 */
package unnamed;

final class PostUploadTask implements Runnable {
    private final OspSession session;
    private final FieldRecord record;
    private final byte[] payload;
    private final boolean forceFlush;

    PostUploadTask(OspSession session, FieldRecord record, byte[] payload, boolean forceFlush) {
        this.session = session;
        this.record = record;
        this.payload = payload;
        this.forceFlush = forceFlush;
    }

    @Override
    public final void run() {
        OspSession session = this.session;
        FieldRecord record = this.record;
        byte[] payload = this.payload;
        boolean forceFlush = this.forceFlush;
        session.refreshIfNeeded(record, payload.length, forceFlush);
        session.onSaved();
    }
}
