/*
 * Keeps each client's dim level in an insertion-ordered map and animates one alpha value toward
 * the highest of them, drawn as a black fill. show moves a client to the end of the map, so the
 * client that asked last is the one that gets clicks. The layer is hidden only after an animation
 * reaches its target with no clients left.
 */
package com.opera.android;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.DimmerListener;

/**
 * A full-size layer that darkens what lies below it. Each client asks for a dim level (an alpha
 * from 0 to 255); the layer shows the strongest level asked for, fading to it, and sends clicks
 * on it to the client that asked last. Without clients it is hidden.
 */
public class Dimmer extends View implements View.OnClickListener {
    /** The level used when a client asks for none of its own. */
    public int level = 153;
    /**
     * Key order is request order; show removes the client before putting it back, so a repeated
     * request moves it to the end.
     */
    private final Map<DimmerListener, Integer> clients = new LinkedHashMap<>();
    private ValueAnimator animator;
    /**
     * The alpha drawn now, from 0 to 255; each new animation starts from it, so a fade carries on
     * from wherever the last one stopped.
     */
    private int alpha;

    public Dimmer(Context context) {
        this(context, null);
    }

    public Dimmer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setOnClickListener(this);
    }

    public final void show(DimmerListener listener) {
        show(listener, level, 0);
    }

    public final void show(DimmerListener listener, int dimLevel, int duration) {
        clients.remove(listener);
        clients.put(listener, dimLevel);
        update(duration);
    }

    public final void requestDim(DimmerListener listener, int dimLevel, int duration) {
        show(listener, dimLevel, duration);
    }

    public final void hide(DimmerListener listener) {
        remove(listener);
    }

    public final void releaseDim(DimmerListener listener) {
        remove(listener);
    }

    /**
     * Removing a client that is not in the map changes nothing and starts no animation.
     */
    public final void remove(DimmerListener listener) {
        if (clients.remove(listener) != null) {
            update(getResources().getInteger(android.R.integer.config_shortAnimTime));
        }
    }

    /**
     * Example: clients at 100 and 153 give a target of 153; removing the 153 client fades from 153
     * down to 100 over the short animation time.
     */
    private void update(int duration) {
        int target = 0;
        for (int clientLevel : clients.values()) {
            target = Math.max(target, clientLevel);
        }
        if (animator != null) {
            // Cancelling stops the old animation's updates, so only the newest animator writes
            // alpha.
            animator.cancel();
        }
        // A client asking for level 0 still makes the layer visible, so it catches clicks without
        // darkening anything.
        if (target > 0 || !clients.isEmpty()) {
            setVisibility(VISIBLE);
        }
        final int end = target;
        animator = ValueAnimator.ofInt(alpha, end);
        // Negative durations become 0, which jumps straight to the target.
        animator.setDuration(Math.max(duration, 0));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (Integer) animation.getAnimatedValue();
                invalidate();
                // Checked on every frame, because a client may be added while a fade-out runs; in
                // that case the layer stays shown.
                if (alpha == end && clients.isEmpty()) {
                    setVisibility(GONE);
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.argb(alpha, 0, 0, 0));
    }

    @Override
    public void onClick(View view) {
        // The keys are copied into a list so the last client can be reached by index.
        List<DimmerListener> listeners = new ArrayList<>(clients.keySet());
        if (!listeners.isEmpty()) {
            listeners.get(listeners.size() - 1).onDimmerClick(this);
        }
    }
}
