/*
 * Supplies a fallback fade when the system proposes no animation for a screen transition. init
 * returns the same instance.
 */
package unnamed;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

/**
 * Gives a screen its enter and exit animation: the one the system offers, or else a short fade
 * of the screen's view.
 */
public final class AnimationHelper {
    /** Returns the helper itself, for use in a field initializer. */
    public AnimationHelper init() {
        return this;
    }

    public Animation createAnimation(FragmentActivity activity, View view, Animation proposed, int transit,
            boolean enter, int nextAnim) {
        // A proposed animation is always used. Otherwise, a missing view or activity, or a transit
        // of 0, returns null, so no animation runs.
        if (proposed != null || view == null || activity == null || transit == 0) {
            return proposed;
        }
        Animation fade = enter ? new AlphaAnimation(0f, 1f) : new AlphaAnimation(1f, 0f);
        // Uses the platform's short animation time; nextAnim is ignored.
        fade.setDuration(activity.getResources().getInteger(android.R.integer.config_shortAnimTime));
        return fade;
    }
}
