// Stand-in for Facebook Audience Network's fullscreen ad controller, under the name its callers use: no ad is fetched, so it never leaves its first state for LOADED.
package unnamed;

import android.os.Bundle;

import com.facebook.ads.ah;

public final class FullscreenAdController {
    public final StateMachine stateMachine = new StateMachine();
    public final AdHolder adHolder = new AdHolder();
    public final Settings settings = new Settings();
    public FullscreenAdPresenter presenter;
    /** The loaded ad's payload; null while no ad is loaded. */
    public String adData;

    /** Sends a message to the remote renderer; there is none. */
    public void sendMessage(int what, Bundle data) {
    }

    public void destroy() {
        stateMachine.currentState = FullscreenAdState.DESTROYED;
        presenter = null;
        adHolder.setAd(null);
    }

    /** The ad's state; each move goes one state further, or to DESTROYED. */
    public static final class StateMachine {
        public FullscreenAdState currentState = FullscreenAdState.CREATED;

        /** Moves to the given state when that is allowed, and reports whether it was not. */
        public boolean isTransitionBlocked(FullscreenAdState next, String call) {
            if (currentState == FullscreenAdState.DESTROYED
                    || (next != FullscreenAdState.DESTROYED && next.ordinal() != currentState.ordinal() + 1)) {
                return true;
            }
            currentState = next;
            return false;
        }
    }

    /** The ad being shown. */
    public static final class AdHolder {
        public ah ad;

        public void setAd(ah ad) {
            this.ad = ad;
        }
    }

    public static final class Settings {
        /** Whether the ad renders in the SDK's own process. */
        public boolean remoteRendering;
    }
}
