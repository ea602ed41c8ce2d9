/*
 * Keeps persistent Avro counters for schedules, attempts, successes and failures in their own
 * SharedPreferences file, and renders them into a one-line report. Each record method raises its
 * counter through incrementCount, which also broadcasts a StatsUpdateEvent, and then broadcasts an
 * AvroEvent labelled with the outcome. The OSP account counter is written directly instead, with
 * no broadcast.
 */
package unnamed;

import android.content.SharedPreferences;

public final class AvroStats {
    private static final SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.AVRO);

    static void recordScheduled() {
        incrementCount("avro.stats.schedule.count");
        postStat("Scheduled");
    }

    /**
     * A numeric failure code gets its own key, so code 5 is counted under
     * avro.stats.failed.count.5 and labelled Fail:5.
     */
    static void recordFailure(int i) {
        incrementCount("avro.stats.failed.count." + i);
        postStat("Fail:" + i);
    }

    /**
     * Synchronized so two concurrent increments cannot read the same old value and lose one
     * update; apply updates memory at once and writes to disk in the background.
     */
    private static synchronized void incrementCount(String s) {
        prefs.edit().putLong(s, readCount(s) + 1L).apply();
        EventBus.broadcast(new StatsUpdateEvent((byte) 0));
    }

    /**
     * Scheduled, attempts and success always appear, with 0 when unset; failure and call entries
     * appear only for keys present in the file, in the order of the map that getAll returns.
     */
    public static void appendReport(StringBuilder builder) {
        builder.append("avro/scheduled/").append(readCount("avro.stats.schedule.count")).append(";avro/attempts/")
                .append(readCount("avro.stats.attempts.count")).append(";avro/success/").append(readCount("avro.stats.success.count"));
        builder.append(";avro/fails");
        for (String s : prefs.getAll().keySet()) {
            if (s.equals("avro.stats.failed.uuid.count")) {
                builder.append("/uuid:").append(readCount(s));
                continue;
            }
            if (s.equals("avro.stats.failed.timeout.count")) {
                builder.append("/timeout:").append(readCount(s));
                continue;
            }
            if (s.equals("avro.stats.failed.comm.count")) {
                builder.append("/comm:").append(readCount(s));
                continue;
            }
            if (s.equals("avro.stats.failed.connect.count")) {
                builder.append("/connect:").append(readCount(s));
                continue;
            }
            if (s.equals("avro.stats.failed.interrupt.count")) {
                builder.append("/interrupt:").append(readCount(s));
                continue;
            }
            if (s.startsWith("avro.stats.failed.count.")) {
                // 46 is the code of '.', so the text after the last dot becomes the name; for
                // example avro.stats.failed.count.5 holding 3 appends /5:3.
                builder.append("/").append(s.substring(s.lastIndexOf(46) + 1)).append(":").append(readCount(s));
            }
        }
        builder.append(";avro/calls");
        for (String s : prefs.getAll().keySet()) {
            // Service and alarm keys print only their last segment, so a service key and an alarm
            // key with the same ending show as two entries with the same name.
            if (!s.startsWith("avro.stats.calls.service.") && !s.startsWith("avro.stats.calls.alarm.")) {
                continue;
            }
            builder.append("/").append(s.substring(s.lastIndexOf(46) + 1)).append(":").append(readCount(s));
        }
        builder.append(";avro/sync/used");
    }

    private static long readCount(String s) {
        return prefs.getLong(s, 0L);
    }

    static void recordAttempt() {
        incrementCount("avro.stats.attempts.count");
        postStat("Attempt");
    }

    static void recordSuccess() {
        incrementCount("avro.stats.success.count");
        postStat("Success");
    }

    private static void postStat(String s) {
        EventBus.broadcast(new AvroEvent(StatSource.AVRO, s));
    }

    static void recordUuidFailure() {
        incrementCount("avro.stats.failed.uuid.count");
        postStat("Fail:uuid");
    }

    static void recordTimeoutFailure() {
        incrementCount("avro.stats.failed.timeout.count");
        postStat("Fail:timeout");
    }

    static void recordCommFailure() {
        incrementCount("avro.stats.failed.comm.count");
        postStat("Fail:comm");
    }

    static void recordConnectFailure() {
        incrementCount("avro.stats.failed.connect.count");
        postStat("Fail:connect");
    }

    /**
     * Unlike the other counters this one is not synchronized, not broadcast and not included in
     * appendReport.
     */
    static void recordOspAccount() {
        prefs.edit().putLong("avro.osp.accounts", readCount("avro.osp.accounts") + 1L).apply();
    }

    static long getOspAccounts() {
        return readCount("avro.osp.accounts");
    }

    public static void recordInterruptFailure() {
        incrementCount("avro.stats.failed.interrupt.count");
        postStat("Fail:interrupt");
    }
}
