/*
 * Manages the error and helper captions shown under a TextInputLayout. Caption views go into a
 * horizontal row built on first use, which holds a FrameLayout slot for indices 0 and 1, a
 * weighted Space, and any other views by index. State changes go through changeCaptionState, which
 * either fades and slides the views with an AnimatorSet or swaps their visibility at once. In the
 * animated case, a CaptionAnimationListener commits captionState when the set finishes.
 * updateCaption cancels any running transition first, so the committed state is current before the
 * next one is chosen.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.support.design.R;
import android.support.design.animation.AnimatorSetCompat;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.Space;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class CaptionHelper {

    /**
     * Pixel distance that a newly shown caption slides down from, read once from a dimension
     * resource.
     */
    private final float translationY;

    public final Context context;
    public final TextInputLayout inputLayout;

    private LinearLayout captionLayout;
    private FrameLayout captionFrame;
    /**
     * Counts the views in the whole row and in the frame slot; each container is hidden with GONE
     * when its count reaches zero.
     */
    private int captionViewCount, captionFrameCount;

    // Caption states: 0 = none, 1 = error, 2 = helper text
    public int captionState, pendingState;

    public boolean errorEnabled;
    public int errorTextAppearance;
    public TextView errorView;
    public CharSequence errorText;

    /**
     * The running transition, if any; it is package-visible so the listener can clear it when the
     * animation ends.
     */
    Animator currentAnimator;

    public boolean helperTextEnabled;
    public int helperTextAppearance;
    public TextView helperView;
    public CharSequence helperText;

    public Typeface typeface;

    public CaptionHelper(TextInputLayout inputLayout) {
        this.context = inputLayout.getContext();
        this.inputLayout = inputLayout;
        this.translationY = context.getResources().getDimensionPixelSize(
            R.dimen.design_textinput_caption_translate_y);
    }

    /**
     * Adds animators for one caption only when the view exists, is enabled, and its index is the
     * source or target state. For example, moving from 1 to 2 fades the helper view (index 2) to
     * alpha 1 over 167 ms and slides it from minus translationY to 0 over 217 ms, while the error
     * view (index 1) only fades to 0.
     */
    private void addCaptionAnimator(List<Animator> animators, boolean captionEnabled,
                                    TextView caption, int captionViewIndex,
                                    int captionState, int captionToState) {
        if (caption != null && captionEnabled) {
            if (captionViewIndex == captionToState || captionViewIndex == captionState) {
                boolean show = captionViewIndex == captionToState;

                ObjectAnimator a = ObjectAnimator.ofFloat(caption, View.ALPHA, show ? 1f : 0f);
                a.setDuration(167L);
                a.setInterpolator(Interpolators.FADE);
                animators.add(a);

                if (show) {
                    a = ObjectAnimator.ofFloat(caption, View.TRANSLATION_Y, -translationY, 0f);
                    a.setDuration(217L);
                    a.setInterpolator(Interpolators.SLIDE);
                    animators.add(a);
                }
            }
        }
    }

    /**
     * States 0 and 1 share the stacked FrameLayout slot, so their views overlap instead of sitting
     * side by side.
     */
    private static boolean isFrameState(int state) {
        return state == 0 ||
               state == 1;
    }

    private static void hideWhenEmpty(ViewGroup v, int viewCount) {
        if (viewCount == 0) {
            v.setVisibility(View.GONE);
        }
    }

    public final void addCaptionView(TextView view, int index) {
        // The row and the frame are created together on the first call, so if either is non-null,
        // both exist.
        if (captionLayout == null && captionFrame == null) {
            captionLayout = new LinearLayout(context);
            captionLayout.setOrientation(LinearLayout.HORIZONTAL);
            // The row is appended with a width of -1 (match parent) and a height of -2 (wrap
            // content).
            inputLayout.addView(captionLayout, -1, -2);

            captionFrame = new FrameLayout(context);
            captionLayout.addView(captionFrame, -1, new FrameLayout.LayoutParams(
                -2, -2));

            // The Space has zero width and a weight of 1, so it absorbs leftover width and pushes
            // later views to the end.
            Space space = new Space(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, 0, 1f);
            captionLayout.addView(space, params);

            // Padding is copied only when the edit text exists; updateCaptionPadding checks again
            // later.
            if (inputLayout.getEditText() != null) {
                updateCaptionPadding();
            }
        }

        if (isFrameState(index)) {
            this.captionFrame.setVisibility(View.VISIBLE);
            captionFrame.addView(view);
            ++captionFrameCount;
        } else {
            // Other indices go straight into the row at that child position; with the frame at 0
            // and the space at 1, index 2 lands after the space.
            captionLayout.addView(view, index);
        }

        captionLayout.setVisibility(View.VISIBLE);
        // Every added view counts toward captionViewCount, whichever container it enters, which
        // matches the unconditional decrement in removeCaptionView.
        ++captionViewCount;
    }

    public final void removeCaptionView(TextView view, int index) {
        if (captionLayout != null) {
            // A frame-slot view is removed from the frame unless the frame is missing; every other
            // view comes out of the row.
            if (!isFrameState(index) || captionFrame == null) {
                captionLayout.removeView(view);
            } else {
                --captionFrameCount;
                hideWhenEmpty(captionFrame, captionFrameCount);
                captionFrame.removeView(view);
            }

            --captionViewCount;
            hideWhenEmpty(captionLayout, captionViewCount);
        }
    }

    public final void setErrorTextAppearance(int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        if (errorView != null) {
            TextViewCompat.setTextAppearance(errorView, errorTextAppearance);
        }
    }

    public final void setHelperTextAppearance(int helperTextAppearance) {
        this.helperTextAppearance = helperTextAppearance;
        if (helperView != null) {
            TextViewCompat.setTextAppearance(helperView, helperTextAppearance);
        }
    }

    /**
     * Returns -1 when no error view exists.
     */
    public final int getErrorTextColor() {
        return errorView != null ? errorView.getCurrentTextColor() : -1;
    }

    /**
     * Reads pendingState rather than captionState, so an error that is still animating in already
     * counts as showing.
     */
    public final boolean isErrorShowing() {
        return this.pendingState == 1 &&
               errorView != null && !TextUtils.isEmpty(errorText);
    }

    public final void updateCaption() {
        errorText = null;
        // Cancelling an Animator also calls its listener's onAnimationEnd, so captionState holds
        // the target of the interrupted transition before it is tested below.
        cancelAnimations();

        // Leaving the error state falls back to helper text (2) when helper text is enabled and
        // non-empty, otherwise to no caption (0). In any other state, pendingState is left as it
        // is.
        if (captionState == 1) {
            if (!helperTextEnabled || TextUtils.isEmpty(helperText)) {
                pendingState = 0;
            } else {
                pendingState = 2;
            }
        }

        changeCaptionState(
            this.captionState, this.pendingState, shouldUpdate(this.errorView, null));
    }

    /**
     * Animates only when the layout has been laid out and is enabled, and something visible
     * changes: the state differs, the view is missing, or its text differs from the given text.
     */
    public final boolean shouldUpdate(TextView view, CharSequence text) {
        return ViewCompat.isLaidOut(inputLayout) && inputLayout.isEnabled() &&
               (pendingState != captionState || view == null ||
                !TextUtils.equals(view.getText(), text));
    }

    public final void cancelAnimations() {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
    }

    public final void updateCaptionPadding() {
        if ((captionLayout != null && inputLayout.getEditText() != null)) {
            ViewCompat.setPaddingRelative(captionLayout, ViewCompat.getPaddingStart(inputLayout.getEditText()), 0,
                 ViewCompat.getPaddingEnd(inputLayout.getEditText()), 0);
        }
    }

    /**
     * With animated set to true, the set runs even when oldState equals newState; for example,
     * going from 2 to 2 fades the helper view to 1 and slides it in again.
     */
    public final void changeCaptionState(final int oldState, final int newState, boolean animated) {
        if (animated) {
            AnimatorSet animatorSet = new AnimatorSet();
            // The set is stored before it starts so that cancelAnimations can stop it.
            currentAnimator = animatorSet;
            ArrayList<Animator> captionAnimator = new ArrayList<>();
            addCaptionAnimator(captionAnimator, helperTextEnabled, helperView,
                                2, oldState, newState);
            addCaptionAnimator(captionAnimator, errorEnabled, errorView,
                               1, oldState, newState);
            AnimatorSetCompat.playTogether(animatorSet, captionAnimator);

            TextView fromCaption = getCaptionView(oldState);
            TextView toCaption = getCaptionView(newState);

            // captionState is not set here; the listener commits newState when the set ends.
            animatorSet.addListener(new CaptionAnimationListener(this, newState, fromCaption,
                                    oldState, toCaption));
            animatorSet.start();
        } else if (oldState != newState) {
            if (newState != 0) {
                TextView captionView = getCaptionView(newState);
                if (captionView != null) {
                    captionView.setVisibility(View.VISIBLE);
                    captionView.setAlpha(1.0F);
                }
            }

            if (oldState != 0) {
                TextView captionView = getCaptionView(oldState);
                if (captionView != null) {
                    captionView.setVisibility(View.INVISIBLE);
                    // Only the error view loses its text; a hidden helper view keeps its text.
                    if (oldState == 1) {
                        captionView.setText(null);
                    }
                }
            }

            this.captionState = newState;
        }

        // Refreshing the drawable state makes the layout update its label, edit text background
        // and box state.
        inputLayout.refreshDrawableState();
    }

    /**
     * State 0, like any unknown state, maps to no view, so every caller null-checks the result.
     */
    private TextView getCaptionView(int state) {
        switch(state) {
            case 1:
                return this.errorView;
            case 2:
                return this.helperView;
            default:
                return null;
        }
    }
}
