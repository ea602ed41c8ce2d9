/*
 * Stacks its children vertically and moves itself in and out by translation. show slides it back
 * to offset 0, and hide slides it up by its own height and then makes it GONE.
 */
package com.opera.android.bar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.opera.android.custom_views.ProgressBar;

/**
 * The container of the top toolbar: the status bar backdrop, the action bar and the progress
 * bar. It slides out of view in fullscreen.
 */
public class TopToolbarContainer extends LinearLayout {
    public View statusBarBackdrop;
    public ProgressBar progressBar;
    public int minHeight;

    public TopToolbarContainer(Context context) {
        this(context, null);
    }

    public TopToolbarContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Applies the minimum height and lays the toolbar out again.
     */
    public final void updateLayout() {
        setMinimumHeight(minHeight);
        requestLayout();
    }

    public final void show() {
        // Made visible first, so the slide-in is seen from wherever an earlier hide left it.
        setVisibility(VISIBLE);
        animate().translationY(0f).setDuration(200).start();
    }

    /**
     * Slides the toolbar up out of view over the given time; 0 hides it at once.
     */
    public final void hide(int durationMs) {
        if (durationMs <= 0) {
            // Negative times take this path too.
            setTranslationY(-getHeight());
            setVisibility(GONE);
        } else {
            // GONE is set only when the animation ends, so the toolbar keeps its space while it
            // slides.
            animate().translationY(-getHeight()).setDuration(durationMs).withEndAction(new Runnable() {
                @Override
                public void run() {
                    setVisibility(GONE);
                }
            }).start();
        }
    }
}
