/*
 * Base for views shown over a dimmer, with a state field moving through HIDDEN, SHOWING, SHOWN and
 * HIDING. show starts the enter animation and the dimmer and marks the session as blocked. dismiss
 * either plays the exit animation and closes afterwards, or closes at once through finishHide.
 * onClosed notifies the callback given to show, returns to HIDDEN and lifts the session block;
 * setDimmer must be called before show, which uses the dimmer right away.
 */
package com.opera.android.sheet;

import android.content.Context;
import android.util.AttributeSet;

import com.opera.android.Dimmer;
import com.opera.android.R;
import com.opera.android.custom_views.LayoutDirectionRelativeLayout;

import unnamed.ServiceLocator;
import unnamed.SheetHost;
import unnamed.SheetParams;
import unnamed.SheetState;
import unnamed.UpdateHostActivity;

public abstract class Sheet extends LayoutDirectionRelativeLayout implements SheetHost {
    protected Dimmer dimmer;
    private SheetParams callback;
    protected int state = SheetState.HIDDEN;
    private boolean hidesOnDimmerClick;

    public Sheet(Context context) {
        super(context);
    }

    public Sheet(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Sheet(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void unregisterDimmer() {
        this.dimmer.remove(this);
    }

    private void onClosed() {
        this.callback.onDismissed();
        this.state = SheetState.HIDDEN;
        ServiceLocator.getSessionTracker().setBlocker(this, false);
    }

    @Override
    public void onDimmerClick(Dimmer dimmer) {
        if (this.hidesOnDimmerClick) {
            hide();
        }
    }

    /**
     * Lets a tap on the dimmer hide the sheet; a sheet that must be answered overrides this to
     * do nothing.
     */
    public void attachDimmer(Dimmer dimmer) {
        this.hidesOnDimmerClick = true;
    }

    protected abstract void animateIn(Runnable endAction);

    public final void show(SheetParams callback) {
        // Only a hidden sheet can be shown; calls while it is visible are ignored and keep the
        // first callback.
        if (this.state == SheetState.HIDDEN) {
            this.callback = callback;
            this.state = SheetState.SHOWING;
            this.animateIn(new Runnable() {
                public final void run() {
                    Sheet.this.state = SheetState.SHOWN;
                }
            });
            this.updateDimmer();
            this.attachDimmer(this.dimmer);
            ServiceLocator.getSessionTracker().setBlocker(this, true);
        }
    }

    public void hide() {
        dismiss();
    }

    public final void setDimmer(Dimmer dimmer) {
        this.dimmer = dimmer;
    }

    protected abstract void animateOut(Runnable endAction);

    /**
     * Moves a SHOWING sheet to SHOWN so finishHide can then close it as if it were fully shown.
     */
    public void onHidden() {
        this.state = SheetState.SHOWN;
    }

    protected int getDuration() {
        return this.getResources().getInteger(R.integer.man_long_animation_time);
    }

    protected void updateDimmer() {
        Dimmer dimmer = this.dimmer;
        dimmer.show(this, dimmer.level, this.getDuration());
    }

    public final int getState() {
        return this.state;
    }

    public final void finishHide() {
        // A sheet still animating in is first made SHOWN by onHidden so the next check closes it;
        // a HIDING or HIDDEN sheet is left alone.
        if (this.state == SheetState.SHOWING) {
            this.onHidden();
        }

        if (this.state == SheetState.SHOWN) {
            this.unregisterDimmer();
            this.onClosed();
        }

    }

    public final void dismiss() {
        // Animations are skipped while showing or once the activity state has been saved.
        boolean stateSaving = ((UpdateHostActivity) this.getContext()).getSupportFragmentManager().isStateSaved();
        // Example: SHOWN with state not saved animates out; SHOWING, or SHOWN after the state was
        // saved, closes at once through finishHide; HIDING and HIDDEN do nothing.
        if (this.state != SheetState.SHOWING && (!stateSaving || this.state != SheetState.SHOWN)) {
            if (this.state == SheetState.SHOWN) {
                this.state = SheetState.HIDING;
                this.animateOut(new Runnable() {
                    public final void run() {
                        // onClosed is posted to run on a later pass of the message loop, not
                        // inside the animation callback.
                        post(new Runnable() {
                            public void run() {
                                Sheet.this.onClosed();
                            }
                        });
                    }
                });
                // The dimmer is released as soon as hiding starts, not when the animation ends.
                this.unregisterDimmer();
            }

        } else {
            this.finishHide();
        }
    }

}
