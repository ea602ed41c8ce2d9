/*
 * Holds the sign-in token read from the sync preferences; isAuthorized is true only after init has
 * loaded a non-null token. deviceIdleReceiver runs init again on each broadcast it gets, so a
 * token stored in between is picked up.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * The sign-in token that downloads needing authorisation use. The sign-in service is not part
 * of this build: this plain stand-in keeps a token that a sign-in would store, and reads it
 * again when the device leaves idle mode.
 */
public final class OauthStore {
    private static final String KEY = "oauth_token";

    public final Context context;
    public final BroadcastReceiver deviceIdleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            init();
        }
    };
    /**
     * Null until init runs, so isAuthorized is false before then.
     */
    private String token;

    public OauthStore(Context context) {
        this.context = context;
    }

    private SharedPreferences prefs() {
        return ServiceLocator.getSharedPreferences(PrefFiles.SYNC);
    }

    public final void init() {
        token = prefs().getString(KEY, null);
    }

    public final boolean isAuthorized() {
        return token != null;
    }
}
