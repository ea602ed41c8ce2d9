package com.opera.android.bar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Listener on a blink sequence that puts the icon back to its idle look when the sequence ends or
 * is cancelled.
 */
final class BlinkingIconView$1 extends AnimatorListenerAdapter {

    final BlinkingIconView blinkingView;

    BlinkingIconView$1(BlinkingIconView view) {
        super();
        blinkingView = view;
    }

    private void resetState() {
        BlinkingIconView blinkingIconView = blinkingView;
        // Clearing the field lets the next search activation start a new sequence.
        blinkingIconView.activeAnimator = null;
        blinkingIconView.fillScale = 0F;
        blinkingIconView.fillAlpha = 0F;
        blinkingIconView.strokeScale = 0F;
        blinkingIconView.strokeAlpha = 0F;
        // Undoes any scale left by the bounce animation.
        blinkingIconView.setScaleX(1F);
        blinkingIconView.setScaleY(1F);
        blinkingIconView.invalidate();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        super.onAnimationCancel(animator);
        resetState();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        resetState();
    }
}
