/*
 * Makes the search icon blink when search mode turns on, for a limited number of activations
 * counted in shared preferences. setOverlayVisible acts only on a real change of mode. Entering
 * search mode raises the stored count and may start a chained scale-then-blink animation on the
 * icon; leaving it cancels any running animation. The icon's activeAnimator field is the shared
 * flag that keeps two animations from overlapping.
 */
package com.opera.android.bar;

import com.opera.android.R;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.animation.OvershootInterpolator;

import unnamed.FillBlinkListener;
import unnamed.PrefFiles;
import unnamed.ScaleUpdateListener;
import unnamed.ServiceLocator;
import unnamed.StrokeBlinkListener;

public class BlinkingSearchBottomNavbar extends HomeOnWebsiteSearchOnHomeBottomNavbar {

    private final SharedPreferences preferences =
            ServiceLocator.getSharedPreferences(PrefFiles.NAVIGATION_BAR);
    /**
     * Field initializers run after the superclass constructor, so this lookup can only find views
     * that constructor has already added.
     */
    private final BlinkingIconView iconView = findViewById(R.id.search_blink_icon);
    private boolean isSearchActive;

    public BlinkingSearchBottomNavbar(Context context) {
        this(context, null);
    }

    public BlinkingSearchBottomNavbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BlinkingSearchBottomNavbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void setOverlayVisible(boolean searchMode) {
        super.setOverlayVisible(searchMode);
        if (isSearchActive != searchMode) {
            isSearchActive = searchMode;
            if (isSearchActive) {
                // The count is stored only up to 6. Activations 1 to 4 blink, the 5th stores 5 and
                // skips, and the 6th stores 6 and blinks. Every later one reads 6, computes 7, and
                // neither stores nor blinks.
                int returnCount = preferences.getInt("sp_return_count", 0) + 1;
                if (returnCount <= 6) {
                    preferences.edit().putInt("sp_return_count", returnCount).apply();
                }
                if (returnCount <= 4 || returnCount == 6) {
                    BlinkingIconView icon = iconView;
                    boolean firstTime = returnCount == 1;
                    // The count is already saved here, so an activation that arrives while a blink
                    // is running still uses up one of the blinks.
                    if (icon.activeAnimator != null) {
                        return;
                    }
                    // Dips the icon from 1 to 0.75 and back over 750 ms, with an overshoot
                    // interpolator on the way.
                    ValueAnimator scaleAnimator = ValueAnimator.ofFloat(1f, 0.75f, 1f);
                    scaleAnimator.setInterpolator(new OvershootInterpolator());
                    scaleAnimator.setDuration(750L);
                    scaleAnimator.addUpdateListener(new ScaleUpdateListener(icon));
                    ValueAnimator fillAnimator =
                            BlinkingIconView.createBlinkAnimator(new FillBlinkListener(icon));
                    ValueAnimator strokeAnimator =
                            BlinkingIconView.createBlinkAnimator(new StrokeBlinkListener(icon));
                    // Stroke starts 350 ms after fill, so the set runs 750 + 350 + 2000 = 3100 ms
                    // after its start delay.
                    strokeAnimator.setStartDelay(350L);
                    AnimatorSet set = new AnimatorSet();
                    set.addListener(new BlinkingIconView.BlinkResetListener(icon));
                    set.play(fillAnimator).with(strokeAnimator).after(scaleAnimator);
                    // Waits 2500 ms before the very first blink and 500 ms before later ones.
                    set.setStartDelay(firstTime ? 2500L : 500L);
                    // Set before starting, so a quick repeat of search mode sees the animation as
                    // active.
                    icon.activeAnimator = set;
                    set.start();
                }
            } else {
                BlinkingIconView icon2 = iconView;
                if (icon2.activeAnimator != null) {
                    // Cancelling triggers BlinkResetListener, which also clears the icon's circle
                    // state.
                    icon2.activeAnimator.cancel();
                    icon2.activeAnimator = null;
                }
            }
        }
    }
}
