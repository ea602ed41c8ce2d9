package unnamed;

import java.io.IOException;

/**
 * Runs on the executor and always releases the session permit, including after a serialization
 * failure.
 */
final class UploadTask implements Runnable {
    private final OspSession session;
    private final FieldRecord record;
    private final CompletionSignal result;
    private final boolean forceFlush;

    UploadTask(OspSession session, FieldRecord record, CompletionSignal result, boolean forceFlush) {
        this.session = session;
        this.record = record;
        this.result = result;
        this.forceFlush = forceFlush;
    }

    @Override
    public final void run() {
        OspSession session = this.session;
        FieldRecord record = this.record;
        CompletionSignal result = this.result;
        boolean forceFlush = this.forceFlush;
        try {
            byte[] payload = session.serialize(record);
            // The payload is stored under the session's key, where the uploader picks it up.
            try {
                session.owner.fileStore.write(session.cacheKey, payload).commit();
                result.complete();
            } catch (IOException e) {
                result.fail(e);
            }
            session.pendingTask = new PostUploadTask(session, record, payload, forceFlush);
            // The follow-up is posted through ThreadChecker, not run here on the executor.
            ThreadChecker.post(session.pendingTask);
        } catch (IOException e) {
            // On IOException no follow-up task is posted, so sinks stay buffering; result is
            // failed with the error.
            result.fail(e);
            return;
        } finally {
            session.permit.release();
        }
    }
}
