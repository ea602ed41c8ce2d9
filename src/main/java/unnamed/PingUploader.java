/*
 * Gathers stored analytics snapshots, fills them with device, settings and network state,
 * serializes them and hands them to an upload queue, with this thread blocking on background work
 * throughout. trySync admits one caller at a time into doSync. doSync initializes the runtime,
 * flushes the manager, sends two payloads stored under preference keys, resends any file batch
 * recorded earlier, then sends the remaining stats files in byte-budgeted batches. Each send goes
 * through buildAndSendPing, and its integer status decides whether sent data is deleted and
 * whether the sync goes on; only -5, -1 and -100 let it continue. unwrapOrThrow and runUnchecked
 * rethrow an IOException or InterruptedException that arrives as the cause of a RuntimeException.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Pair;

import com.opera.android.analytics.OSPUploaderWorker;
import com.opera.android.browser.obml.Reksio;
import com.opera.android.favorites.FavoriteManager;
import com.opera.android.settings.SettingsManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PingUploader {
    /**
     * Lets trySync skip the work while another sync holds it; set before doSync runs and cleared
     * after it returns.
     */
    private static final AtomicBoolean running = new AtomicBoolean(false);
    /**
     * Used for both callbacks when resending a recorded batch, so nothing is persisted or removed
     * from any list.
     */
    private static final Consumer<List<String>> emptyCallback = NoOpCallback.INSTANCE;

    /**
     * Reads and merges as many files from batch as the byte budget allows, sends the merged record
     * and returns its status, or -5 when no file yields a record. When the status is -5, -1 or
     * -100, the sent files are deleted, onSuccess gets their names and the stored upload_files
     * list is removed. Any other status leaves the files and that list in place. Unreadable
     * entries are removed from batch itself.
     */
    private static int uploadFiles(SharedPreferences prefs, OspManager2 fs, List<String> batch, long remainingBudget, Consumer<List<String>> onPending, Consumer<List<String>> onSuccess) throws InterruptedException {
        int status = -5;

        StatsFileStore store = fs.fileStore;
        Pair<FieldRecord, List<String>> decoded = readPendingFiles(fs, store, batch, remainingBudget);
        if (decoded != null) {
            // onPending gets the names before the send; doSync uses it to persist them, so an
            // unfinished send can be retried by a later sync.
            onPending.accept(decoded.second);
            status = buildAndSendPing(fs, decoded.first);
            if (isTransientResult(status)) {
                List<String> names = decoded.second;
                // Deletes each sent file through a flat-mapped task; a wrapped
                // InterruptedException escapes as itself.
                runUnchecked(() -> {
                    ItemStream stream = ItemStream.from(names);
                    Mapper<String, Task> mapper = store::deleteStatsFile;
                    Checks.requireNonNull(mapper, "mapper is null");
                    TaskHooks.wrap(new FlatMapCompletion(stream, mapper)).execute();
                });
                onSuccess.accept(decoded.second);
                // commit writes synchronously, so the recorded batch is cleared before the next
                // batch is read.
                prefs.edit().remove("upload_files").commit();
            }
        }
        return status;
    }

    /**
     * Reads files in list order while the bytes read stay below budget, merging each decoded
     * snapshot into the first one. Returns the merged record with the names that contributed, or
     * null when none did. The budget is checked before each file, so the last file can overshoot:
     * with budget 100 and files of 60 and 70 bytes, both are read, for 130. An
     * InterruptedIOException becomes an InterruptedException and stops the whole read.
     */
    private static Pair<FieldRecord, List<String>> readPendingFiles(OspManager2 fs, StatsFileStore store, List<String> names, long budget) throws InterruptedException {
        Pair<FieldRecord, List<String>> result = null;
        List<String> srcNames = new ArrayList<>(names.size());
        FieldRecord aggregate = null;
        int totalBytes = 0;

        for (int i = 0; i < names.size() && totalBytes < budget; ++i) {
            String name = names.get(i);

            try {
                // The read runs on the store's executor while this thread waits; a wrapped
                // IOException or InterruptedException comes back out as the checked exception.
                byte[] data = unwrapOrThrow(
                        () -> {
                            File file = new File(store.directory, name);
                            Source source = Source.fromSupplier(() -> StatsFileStore.readFileBytes(file))
                                    .subscribeOn(store.executor);
                            BlockingResult<byte[]> waiter = new BlockingResult<>();
                            source.subscribe(waiter);
                            return waiter.get();
                        },
                        IOException.class,
                        InterruptedException.class);

                FieldRecord record = fs.decodeSnapshot(data);
                if (record != null) {

                    if (aggregate == null) {
                        aggregate = record;
                    } else {
                        // The first decoded record serves as the aggregate and is changed in place
                        // by each later merge.
                        aggregate.mergeFrom((RecordBase) record);
                    }

                    totalBytes += data.length;
                    srcNames.add(name);
                } else {
                    // An undecodable file is deleted and dropped from names, and i steps back so
                    // the entry that shifts into this index is not skipped.
                    store.deleteStatsFile(name).subscribe();
                    names.remove(i--);
                }
            } catch (InterruptedIOException e) {
                throw new InterruptedException();
            } catch (IOException e) {
                store.deleteStatsFile(name).subscribe();
                names.remove(i--);
                // Any IOException deletes and drops the file; only those other than
                // FileNotFoundException are also reported.
                if (!(e instanceof FileNotFoundException)) {
                    ErrorReporter.report(e, 1);
                }
            }
        }

        if (!srcNames.isEmpty()) {
            result = new Pair<>(aggregate, srcNames);
        }
        return result;
    }

    /**
     * Runs supplier. If it throws a RuntimeException whose cause is an instance of errorType, that
     * cause is thrown instead; any other RuntimeException propagates unchanged.
     */
    private static <T, E extends Throwable> T unwrapOrThrow(ThrowingSupplier<T> supplier, Class<E> errorType) throws E {
        try {
            return supplier.get();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            if (errorType.isInstance(cause)) {
                throw errorType.cast(cause);
            }
            throw e;
        }
    }

    /**
     * Two-type form: the cause is tested against e1 first, then against e2.
     */
    private static <T, E extends Throwable, F extends Throwable> T unwrapOrThrow(ThrowingSupplier<T> supplier, Class<E> e1, Class<F> e2) throws E, F {
        try {
            return supplier.get();
        } catch (RuntimeException e) {
            Throwable cause = e.getCause();
            if (e1.isInstance(cause)) {
                throw e1.cast(cause);
            }
            if (e2.isInstance(cause)) {
                throw e2.cast(cause);
            }
            throw e;
        }
    }

    static void startUploadWorker() {
        OSPUploaderWorker.schedule();
    }

    /**
     * True for -5, -1 and -100. Callers use it both to delete what was sent and to move on to the
     * next payload or batch; any other status ends the sync and is passed to handleCommand.
     */
    private static boolean isTransientResult(int status) {
        return status == -5 || status == -1 || status == -100;
    }

    /**
     * Fills record on an I/O thread with profile, network, settings and schema fields, then
     * serializes it to bytes. Unless uploads are disabled, it enqueues the bytes and waits for the
     * response code. Returns that code, -5 when OspFlags.MODE is DISABLED, -100 when serialization
     * throws an IOException, and -101 when an UnsatisfiedLinkError reaches this method. record
     * itself is modified.
     */
    private static int buildAndSendPing(OspManager2 fs, FieldRecord record) throws InterruptedException {
        try {

            TaskResult result = callOnBackground(() -> {
                OspController controller = fs.controller;
                ProfileBlock profile = record.getOrCreateProfile();

                // Launch modes other than 1, 2 and 3 leave this field unset.
                switch (AppServices.getSettingsManager().getLaunchMode()) {
                    case 1:
                        profile.set(LaunchMode.FIRST);
                        break;
                    case 2:
                        profile.set(LaunchMode.SECOND);
                        break;
                    case 3:
                        profile.set(LaunchMode.THIRD);
                        break;
                    default:
                        break;
                }

                // Connected gives HIGH and not connected gives LOW.
                profile.set(NetworkCheck.of(ServiceLocator.getAppContext()).isConnected() ? DeviceTier.HIGH : DeviceTier.LOW);

                // The installer and campaign ids are written only when present.
                if (fs.identity.installerId != null) {
                    profile.set(22, fs.identity.installerId);
                }

                if (fs.identity.campaignId != null) {
                    profile.set(fs.identity.campaignId);
                }

                profile.set(43, ServiceLocator.getAppContext().getResources().getString(R.string.lib_version_name));

                SettingsManager settings = AppServices.getSettingsManager();

                profile.set(39, settings.getDisplayMode() == DisplayMode.ON);
                profile.set(20, DeviceKeys.getKey());
                profile.set(40, ClientTokens.encode(ClientTokens.generate()));
                profile.set(OspManager2.browserPackageType.getValue());
                profile.set(5, OspManager2.httpHandlerPackage.getValue());
                profile.set(6, OspManager2.httpsHandlerPackage.getValue());
                profile.set(0, settings.getTrackingMode());

                // A restricted setting forces NONE whatever the network kind. An unmatched kind
                // leaves netKind null, and null is still passed to set.
                NetworkKind netKind = null;
                if (AppServices.getSettingsManager().isRestricted()) {
                    netKind = NetworkKind.NONE;
                } else {
                    switch (AppServices.getSettingsManager().getNetworkKind()) {
                        case WIFI:
                            netKind = NetworkKind.WIFI;
                            break;
                        case CELLULAR_2G:
                            netKind = NetworkKind.CELLULAR_2G;
                            break;
                        case ETHERNET:
                            netKind = NetworkKind.ETHERNET;
                            break;
                        case CELLULAR_3G:
                            netKind = NetworkKind.CELLULAR_3G;
                            break;
                        case CELLULAR_4G:
                            netKind = NetworkKind.CELLULAR_4G;
                            break;
                        case CELLULAR_5G:
                            netKind = NetworkKind.CELLULAR_5G;
                            break;
                        case OTHER:
                            netKind = NetworkKind.OTHER;
                            break;
                        default:
                            break;
                    }
                }

                profile.set(netKind);
                profile.set(11, settings.isEnabled());
                profile.set(31, settings.isFlagSet("opera_notifications"));
                profile.set(32, settings.isTelemetryEnabled());
                profile.set(33, SyncState.get().getLevel());
                profile.set(34, Identity.getId());
                profile.set(14, settings.isAutoUpdateEnabled());

                EventSource eventSource = null;
                // An unmatched acquisition type passes null.
                switch (AppServices.getSettingsManager().getAcquisitionType()) {
                    case ORGANIC:
                        eventSource = EventSource.ORGANIC;
                        break;
                    case PAID:
                        eventSource = EventSource.PAID;
                        break;
                    case REFERRAL:
                        eventSource = EventSource.REFERRAL;
                        break;
                    case OTHER:
                        eventSource = EventSource.OTHER;
                        break;
                    default:
                        break;
                }

                profile.set(eventSource);

                UsageMode usageMode = null;
                // Privacy levels other than 1 and 2 pass null.
                switch (AppServices.getSettingsManager().getPrivacyLevel()) {
                    case 1:
                        usageMode = UsageMode.NORMAL;
                        break;
                    case 2:
                        usageMode = UsageMode.LIMITED;
                        break;
                    default:
                        break;
                }

                profile.set(usageMode);

                String fileChooserPref = FileChooserSettings.getPreference();
                // Any preference other than custom or system maps to DEFAULT; null does too,
                // because equals is called on the literals.
                profile.set("custom".equals(fileChooserPref) ? ThemeChoice.CUSTOM : "system".equals(fileChooserPref) ? ThemeChoice.SYSTEM : ThemeChoice.DEFAULT);

                profile.set(37, StorageInfo.getTotalBytes());
                // Free space is sent in whole MiB, so 5,242,880 free bytes gives 5; total space is
                // sent as returned.
                profile.set(38, StorageInfo.getFreeBytes() / (1024 * 1024));

                // -1 marks an absent value, so field 15 is written only when a retry count is
                // stored.
                int retryCount = fs.getPrefs2().getInt("install_retry_count", -1);
                if (retryCount != -1) {
                    profile.set(15, retryCount);
                }

                // A status never recorded counts as LEGACY when settings_first_app_version parses
                // below 23; the location status below uses 44 the same way.
                StartupDialogStatus startupDialogStatus = StartupDialogStatus.fromInt(fs.getPrefs2().getInt("startup_language_dialog_status", StartupDialogStatus.NOT_SHOWN.value));
                if (startupDialogStatus == StartupDialogStatus.NOT_SHOWN && VersionUtils.parse(AppServices.getSettingsManager().getStringPref("settings_first_app_version")) < 23) {
                    startupDialogStatus = StartupDialogStatus.LEGACY;
                }
                profile.set(startupDialogStatus);

                LocationDialogStatus locationDialogStatus = LocationDialogStatus.fromInt(fs.getPrefs2().getInt("location_sharing_dialog_status", LocationDialogStatus.NOT_SHOWN.value));
                if (locationDialogStatus == LocationDialogStatus.NOT_SHOWN && VersionUtils.parse(AppServices.getSettingsManager().getStringPref("settings_first_app_version")) < 44) {
                    locationDialogStatus = LocationDialogStatus.LEGACY;
                }
                profile.set(locationDialogStatus);

                FacebookHomescreen facebookHomescreen = null;

                OspPrefs prefs = fs.getPrefs2();
                prefs.load();
                // With no stored flag, the homescreen state is LEGACY when the version parses
                // below 23 and NONE otherwise. A stored flag gives ENABLED or DISABLED, and a null
                // value counts as false.
                if (!prefs.values.containsKey("facebook_homescreen_added")) {

                    if (VersionUtils.parse(AppServices.getSettingsManager().getStringPref("settings_first_app_version")) < 23) {
                        facebookHomescreen = FacebookHomescreen.LEGACY;
                    } else {
                        facebookHomescreen = FacebookHomescreen.NONE;
                    }
                } else {

                    prefs = fs.getPrefs2();
                    prefs.load();
                    boolean enabled = false;
                    Object value = prefs.values.get("facebook_homescreen_added");
                    if (value != null) {
                        enabled = ((Boolean) value).booleanValue();
                    }

                    facebookHomescreen = enabled ? FacebookHomescreen.ENABLED : FacebookHomescreen.DISABLED;
                }

                profile.set(facebookHomescreen);

                profile.set(FacebookPreload.fromInt(fs.getPrefs2().getInt("facebook_preload", FacebookPreload.NONE.value)));
                profile.set(AdIds.getValue());

                profile.set(7, settings.isFlagSet("downloads_notify_paused"));

                profile.set(DownloadFileNames.getDefault());

                FavoriteManager favorites = FavoriteManager.getInstance();

                // Field 4 is set to false only when the profile already holds values and the
                // favorites manager is both loaded and ready.
                if (!profile.isEmpty() && favorites.loaded && favorites.isReady()) {
                    profile.set(4, false);
                }

                // The detail block is created when missing, so the network fields below always
                // have a target.
                AttributeRecord network = record.getDetailOrNull();
                if (network == null) {
                    network = new AttributeRecord();
                    record.setDetail(network);
                }

                network.set(6, NetworkUtils.getMobileCountry());
                network.set(7, NetworkUtils.getMobileNetwork());
                network.set(0, NetworkUtils.getIpVersion());
                network.set(13, NetworkUtils.getBandwidth());
                network.set(8, NetworkUtils.getLatency());
                network.set(9, NetworkUtils.getPacketLoss());
                network.set(4, NetworkUtils.getRetries());
                network.set(5, NetworkUtils.getTimeouts());
                network.set(3, NetworkUtils.getConnectionTypeCode());
                network.set(2, NetworkUtils.getSignalLevel());
                network.set(1, NetworkUtils.getHostCount());
                network.set(11, NetworkUtils.getRequestCount());
                network.set(14, NetworkUtils.getProxyType());
                network.set(10, NetworkUtils.getDnsServers());

                ProfileKind profileKind;
                // UNKNOWN when the detail block is unpopulated. Otherwise the result is SAFE when
                // Safety.isSafe is false, and RISKY or BLOCKED by Safety.getMode when it is true.
                if (!record.getDetailOrNull().isPopulated()) {
                    profileKind = ProfileKind.UNKNOWN;
                } else {
                    ServiceLocator.getSessionManager();
                    profileKind = !Safety.isSafe()
                            ? ProfileKind.SAFE
                            : (Safety.getMode() ? ProfileKind.RISKY : ProfileKind.BLOCKED);
                }
                profile.set(profileKind);

                // Only the rise since the last stored crash count is added to summary field 36,
                // and the stored count then moves up. For example, stored 3 and current 5 adds 2
                // and stores 5; a current count at or below the stored one changes nothing.
                int lastCrashCount = fs.getPrefs2().getInt("crash_count", 0);
                CrashCounter.refresh();
                int crashCount = CrashCounter.count;
                int delta = crashCount - lastCrashCount;
                if (delta > 0) {
                    SummaryBlock summary = record.getOrCreateSummary();
                    summary.setLong(36, summary.getLong(36) + delta);
                    fs.getPrefs2().putInt("crash_count", crashCount).apply();
                }

                profile.set(45, (String) null);

                ServiceLocator.getSessionManager();
                profile.set(46, Safety.isSafe());
                profile.set(ServiceLocator.getStorageManager().getState());
                profile.set(50, Rollbacks.get().getCount());
                profile.set(51, settings.isFlagSet("cm_rollback_performed"));

                SettingsBlock config = record.getOrCreateSettings();
                if (NetworkUtils.isStandalone()) {
                    config.setDataDir(ServiceLocator.getAppContext().getFilesDir().toString());
                }
                config.set(AvroStats.getOspAccounts());

                // True when the last active time is no more than six hours before now.
                boolean unchanged = System.currentTimeMillis() - fs.getPrefs2().getLong("OspLastActiveTime") <= TimeUnit.HOURS.toMillis(6L);

                StatsReporter.fillReport(record, unchanged,
                        ServiceLocator.getSharedPreferences(PrefFiles.ANALYTICS)
                                .getString("first_start_date", ""));

                boolean adEnabled = AppServices.getSettingsManager().getAdPreferences().isAdsAllowed();

                SchemaBlock schema = record.getOrCreateSchema();
                schema.set(0, fs.enabled);
                schema.set(1, adEnabled);

                // Carries the enabled flag and the filled record back to the calling thread.
                return new TaskResult(fs.enabled, record, (byte) 0);
            });

            int status = -100;
            try {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                RecordBase rec0 = result.record;
                boolean flag0 = result.enabled;

                // header: marker byte, big-endian type id, optional length
                bos.write(0);
                // The type id is written high byte first; ByteArrayOutputStream.write keeps only
                // the low 8 bits of each int, so no masking is needed.
                bos.write(rec0.typeId >> 24);
                bos.write(rec0.typeId >> 16);
                bos.write(rec0.typeId >> 8);
                bos.write(rec0.typeId);
                // A negative size means no length is written.
                if (rec0.size >= 0) {
                    RecordBase.writeLength(bos, rec0.size);
                }
                rec0.writeTo(bos, flag0);
                byte[] bytes = bos.toByteArray();

                OspUploadRequest uploadRequest = null;
                // With uploads disabled nothing is enqueued, and the status becomes -5 below.
                if (OspFlags.MODE != OspMode.DISABLED) {

                    // The request is built and enqueued on an I/O thread; this thread then waits
                    // on done before reading responseCode.
                    uploadRequest = callOnBackground(() -> {
                        OspUploadRequest req = new OspUploadRequest(result.record.getName(), result.accountLinked, bytes);
                        ServiceLocator.getStorageManager().enqueue(req);
                        return req;
                    });
                }

                if (uploadRequest != null) {
                    uploadRequest.done.await();
                    status = uploadRequest.responseCode;
                } else {
                    status = -5;
                }
            } catch (IOException e) {
                // serialization failed; the status stays -100
            }

            return status;

        } catch (UnsatisfiedLinkError e) {
            return -101;
        }
    }

    /**
     * Runs callable on the I/O scheduler and blocks for its value. A wrapped InterruptedException
     * is rethrown as itself; other RuntimeExceptions propagate unchanged.
     */
    private static <T> T callOnBackground(Callable<T> callable) throws InterruptedException {
        return unwrapOrThrow(() -> {
            Source<T> source = Source.fromSupplier(callable).subscribeOn(WorkerSchedulers.io());
            BlockingResult<T> waiter = new BlockingResult<>();
            source.subscribe(waiter);
            return waiter.get();
        }, InterruptedException.class);
    }

    /**
     * Posts an ensure event and, when the resource flag is on, adds the sync account. A newly
     * added account is made syncable with automatic sync, gets a forced sync request and is
     * flagged. The account counter goes up for a new account, for an unflagged account whose flag
     * then reads back, and for a flagged account while the counter reads 0. A SecurityException
     * while adding returns without counting; one while reading or writing user data is reported
     * and nothing is counted.
     */
    public static void ensurePingSync() {
        boolean created = true;

        EventDispatcher.post(new AvroEvent(StatSource.PING, "Ping:ensure:sync"));
        Context context = ServiceLocator.getAppContext();
        if (context.getResources().getBoolean(R.bool.ping_account_sync_enabled)) {
            Account account = new Account("com.opera.mini.gtrpro", "com.opera.mini.gtrpro.ping");
            AccountManager manager = (AccountManager) context.getSystemService("account");

            boolean added;
            try {
                added = manager.addAccountExplicitly(account, null, null);
            } catch (SecurityException e) {
                return;
            }

            if (added) {
                ContentResolver.setIsSyncable(account, "com.opera.mini.gtrpro.ping.provider", 1);
                ContentResolver.setSyncAutomatically(account, "com.opera.mini.gtrpro.ping.provider", true);

                Bundle settingsBundle = new Bundle();
                settingsBundle.putBoolean("force", true);
                ContentResolver.requestSync(account, "com.opera.mini.gtrpro.ping.provider", settingsBundle);

                manager.setUserData(account, "account.flagged", "1");
            } else {
                try {
                    if (manager.getUserData(account, "account.flagged") == null) {
                        manager.setUserData(account, "account.flagged", "1");

                        // The flag is read back, and the account is counted only if the write took
                        // effect.
                        if (manager.getUserData(account, "account.flagged") == null) {
                            created = false;
                        }
                    } else if (AvroStats.getOspAccounts() == 0L) {
                        created = true;
                    } else {
                        created = false;
                    }
                } catch (SecurityException e) {
                    ErrorReporter.report(new PingException("SecurityException in get/setUserData", e));
                    created = false;
                }
            }

            if (created) {
                AvroStats.recordOspAccount();
            }
        }
    }

    /**
     * Runs r as a task on the I/O scheduler through execute, rethrowing a wrapped
     * InterruptedException as itself.
     */
    private static void runBlocking(Runnable r) throws InterruptedException {
        runUnchecked(() -> {
            Checks.requireNonNull(r, "run is null");
            TaskHooks.wrap(Task.of(r)).subscribeOn(WorkerSchedulers.io()).execute();
        });
    }

    /**
     * Loads the byte array stored under key on an I/O thread, decodes it, sends it and returns the
     * status. A missing or empty value returns -5 without sending, and an undecodable one gives
     * -100. The key is removed only when a payload existed and the status is -5, -1 or -100, so an
     * undecodable payload is dropped instead of retried.
     */
    private static int uploadStoredPayload(OspManager2 fs, String key) throws InterruptedException {
        int status = -5;

        byte[] payload = callOnBackground(() -> {
            OspPrefs prefs = fs.getPrefs2();
            prefs.load();
            Object value = prefs.values.get(key);
            byte[] data = value != null ? (byte[]) value : null;
            return data != null ? data : new byte[0];
        });

        if (payload.length > 0) {
            FieldRecord record = fs.decodeSnapshot(payload);
            if (record != null) {
                status = buildAndSendPing(fs, record);
            } else {
                status = -100;
            }

            if (isTransientResult(status)) {
                runBlocking(() -> fs.getPrefs2().remove(key).apply());
            }
        }
        return status;
    }

    public static void cancelPingSync() {
        EventDispatcher.post(new AvroEvent(StatSource.PING, "Ping:cancel:sync"));
    }

    /**
     * Runs r and rethrows an InterruptedException carried as the cause of a RuntimeException; any
     * other RuntimeException passes through.
     */
    private static void runUnchecked(Runnable r) throws InterruptedException {
        try {
            r.run();
        } catch (RuntimeException e) {
            if (InterruptedException.class.isInstance(e.getCause())) {
                throw InterruptedException.class.cast(e.getCause());
            }
            throw e;
        }
    }

    /**
     * Returns true without syncing when another caller holds the flag; otherwise returns the
     * result of doSync. ThreadUtils.check runs before the flag is taken.
     */
    public static boolean trySync() {
        boolean result = true;
        ThreadUtils.check();
        if (running.compareAndSet(false, true)) {
            result = doSync();
            running.set(false);
        }
        return result;
    }

    static final void noop() {
    }

    /**
     * Returns true only when the last status is -5, -1 or -100. An interrupt during initialization
     * returns false with nothing reported; a later interrupt reports -7 with the elapsed time and
     * returns false. The steps run in a fixed order: flush the manager and complete its event bus,
     * send OspPending and then OspCurrent, resend any recorded batch, and only then list and send
     * new files.
     */
    private static boolean doSync() {
        boolean wasEmpty = false;

        try {
            runBlocking(() -> {

                AppEnvironment.init(ServiceLocator.getAppContext());
                Reksio.init();
                Reksio.instance.start();
            });
        } catch (InterruptedException ignored) {
            return wasEmpty;
        }

        SharedPreferences prefs = ServiceLocator.getSharedPreferences(PrefFiles.OSP_UPLOAD);
        // elapsedRealtime is monotonic, so wall-clock changes do not affect the duration passed to
        // handleCommand.
        long startTime = SystemClock.elapsedRealtime();
        OspManager2 fs = OspManager2.instance;
        StatsFileStore store = fs.fileStore;
        try {
            // batchSize caps the bytes read per batch in the loop below; a recorded batch is
            // resent with no cap.
            int budget = ((PingConfig) ConfigProvider.getInstance().getConfig()).batchSize;

            runBlocking(StartupTask2.of(fs));
            runUnchecked(() -> fs.eventBus.complete());
            int result = uploadStoredPayload(fs, "OspPending");
            // OspCurrent is tried only when OspPending ended with -5, -1 or -100.
            if (isTransientResult(result)) {
                result = uploadStoredPayload(fs, "OspCurrent");
            }

            // upload_files holds names persisted before an earlier send that was interrupted or
            // did not end with -5, -1 or -100. The batch is passed as a copy because
            // readPendingFiles removes bad entries from the list it gets.
            List<String> batch = PrefLists.getStringList(prefs, "upload_files");
            if (batch != null) {
                result = uploadFiles(prefs, fs, new ArrayList<>(batch), Integer.MAX_VALUE, emptyCallback, emptyCallback);
            }

            if (isTransientResult(result)) {
                // The session save task is created on an I/O thread and executed here before the
                // stats files are listed.
                Task pending = callOnBackground(() -> fs.session.saveAsync(true));
                runUnchecked(ResultTask.of(pending));
                List<String> remaining = store.listStatsFiles();

                // remaining loses sent names through onSuccess and unreadable ones through
                // readPendingFiles; any status outside -5, -1 and -100 ends the loop with files
                // left on disk.
                while (remaining.size() > 0 && isTransientResult(result)) {
                    result = uploadFiles(prefs, fs, remaining, budget,
                            files -> {
                                SharedPreferences.Editor edit = prefs.edit();
                                PrefLists.putStringList(edit, "upload_files", files);
                                edit.commit();
                            },
                            remaining::removeAll);
                }
            }

            // Copied into a final local so the lambda can capture it.
            final int resultCode = result;
            runBlocking(() -> fs.handleCommand(resultCode, SystemClock.elapsedRealtime() - startTime));

            wasEmpty = isTransientResult(result);
        } catch (InterruptedException e) {
            // On interrupt, -7 and the elapsed time go to handleCommand through
            // ThreadUtils.runSafely.
            ThreadUtils.runSafely(() -> fs.handleCommand(-7, SystemClock.elapsedRealtime() - startTime));
        }

        return wasEmpty;
    }
}
