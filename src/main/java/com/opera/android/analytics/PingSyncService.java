/*
 * Hosts both parts Android needs for an account-driven sync in one service: an authenticator for
 * the account type and a sync adapter for the provider. Both objects are made in onCreate, and
 * onBind hands out one binder or the other depending on the bind intent's action. The sync adapter
 * calls PingUploader.trySync on the framework's sync thread and reports a failure through the sync
 * result, which leaves the timing of retries to the sync manager.
 */
package com.opera.android.analytics;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.app.Service;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;

import unnamed.PingUploader;

/**
 * The ping account's service: the authenticator of the account type that
 * PingUploader.ensurePingSync adds, and the sync adapter of its provider, whose syncs upload the
 * stored stats as OSPUploaderWorker does.
 */
public class PingSyncService extends Service {
    private Authenticator authenticator;
    private SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        // Both are built before any bind can arrive, since onBind reads them without a null check.
        authenticator = new Authenticator(this);
        syncAdapter = new SyncAdapter(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Only the authenticator action gets the authenticator; any other action, including the
        // sync adapter's, falls through to the sync binder. For example, an intent carrying
        // AccountManager.ACTION_AUTHENTICATOR_INTENT gets the authenticator's binder.
        return AccountManager.ACTION_AUTHENTICATOR_INTENT.equals(intent.getAction())
                ? authenticator.getIBinder() : syncAdapter.getSyncAdapterBinder();
    }

    /** The account holds no credentials: there is nothing to sign in to or ask for. */
    private static final class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override
        public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType,
                String[] requiredFeatures, Bundle options) {
            // Answers null here and in confirmCredentials; every other request is refused by
            // throwing UnsupportedOperationException.
            return null;
        }

        @Override
        public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override
        public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType,
                Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType,
                Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override
        public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }

    private static final class SyncAdapter extends AbstractThreadedSyncAdapter {
        SyncAdapter(Context context) {
            // The true flag is autoInitialize: an initialization sync just marks the account
            // syncable instead of reaching onPerformSync.
            super(context, true);
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider,
                SyncResult syncResult) {
            // A failed upload is a soft error, which the sync manager retries later, as the
            // worker's retry does.
            if (!PingUploader.trySync()) {
                // When trySync succeeds the stats stay untouched, so the framework records a
                // successful sync.
                syncResult.stats.numIoExceptions++;
            }
        }
    }
}
