/*
 * Captures up to five child views of the fragment's root view at construction, and reset restores
 * them all together.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

/**
 * Animation helper for the start-up screens: the first five views of the fragment's layout, which
 * enter and leave one after another.
 */
abstract class AnimationStep extends ViewHelper {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;

    AnimationStep(Fragment fragment) {
        super(fragment);
        // The root view must already exist when this runs, because children added later are never
        // captured.
        firstView = child(0);
        secondView = child(1);
        thirdView = child(2);
        fourthView = child(3);
        fifthView = child(4);
    }

    private View child(int index) {
        // A root that is not a ViewGroup, or that has too few children, leaves the missing
        // positions null. For example, three children leave fourthView and fifthView null.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > index) {
            return ((ViewGroup) view).getChildAt(index);
        }
        return null;
    }

    @Override
    void reset() {
        TransitionUtils.resetView(firstView);
        TransitionUtils.resetView(secondView);
        TransitionUtils.resetView(thirdView);
        TransitionUtils.resetView(fourthView);
        TransitionUtils.resetView(fifthView);
    }
}
