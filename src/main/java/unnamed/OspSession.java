/*
 * Owns the current stats record of an OspManager2 and saves it to the manager's file store.
 * saveAsync takes the single permit, cancels the idle timer, sets every pending sink to buffering
 * and submits an UploadTask that serializes the record and writes it under cacheKey; that task
 * releases the permit. A PostUploadTask then decides whether to start a new record under a new
 * key, and onSaved replays the buffered events.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.concurrent.Semaphore;

final class OspSession {
    Runnable pendingTask;
    final OspManager2 owner;
    final Semaphore permit;
    final RecordHolder store;
    String cacheKey;

    OspSession(OspManager2 owner, RecordHolder store) {
        this.owner = owner;
        permit = new Semaphore(1);
        this.store = store;
        cacheKey = owner.fileStore.newKey();
        createRecord();
    }

    private FieldRecord createRecord() {
        OspController controller = owner.controller;
        FieldRecord record = OspController.createRecord();
        record.setStringField(0, StatsReporter.generateUuid());
        store.record = record;
        return record;
    }

    final RecordHolder getStore() {
        try {
            permit.acquireUninterruptibly();
            return store;
        } finally {
            permit.release();
        }
    }

    final Task saveAsync(boolean force) {
        // UploadTask releases this permit when it finishes, so a second save, and getStore too,
        // waits until the previous write is done.
        permit.acquireUninterruptibly();
        resetSession();
        Iterator<BufferingSink> iterator = owner.pendingQueue.items.iterator();
        while (iterator.hasNext()) {
            iterator.next().buffering = true;
        }
        FieldRecord record = store.getRecord();
        CompletionSignal completion = CompletionSignal.create();
        owner.executorService.submit(new UploadTask(this, record, completion, force));
        WorkScheduler scheduler = owner.scheduler.get();
        Checks.requireNonNull(scheduler, "scheduler is null");
        return TaskHooks.wrap(new ScheduledCompletion(completion, scheduler));
    }

    // Starts a fresh record when forced or when the payload grew past the size threshold.
    final void refreshIfNeeded(FieldRecord record, int size, boolean force) {
        // A new key and a new record are made when forced or when the payload is larger than the
        // idSupplier value; with a limit of 1000, a 1200-byte payload rolls over and an 800-byte
        // one does not.
        if ((!force && size <= ((Integer) owner.idSupplier.get()).intValue() ? 0 : 1) != 0) {
            cacheKey = owner.fileStore.newKey();
            FieldRecord freshRecord = createRecord();
            OspController controller = owner.controller;
            record.copyTo(freshRecord);
        }
    }

    final byte[] serialize(FieldRecord record) throws IOException {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        RecordReader reader = owner.parser;
        DataOutputStream dataStream = new DataOutputStream(stream);
        try {
            // The serialized payload begins with a single byte of value 1, written before the
            // record entry.
            dataStream.writeByte(1);
            RecordReader.writeEntry(dataStream, record);
        } finally {
            dataStream.close();
        }
        return stream.toByteArray();
    }

    final void resetSession() {
        OspManager2.resetPending(owner);
        owner.idleTimer.cancel();
    }

    final void onSaved() {
        pendingTask = null;
        owner.pendingQueue.flushAll();
    }
}
