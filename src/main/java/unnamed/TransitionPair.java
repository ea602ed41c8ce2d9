/*
 * Keeps the fragments and completion action from start and builds both steps in onLayout, which
 * start calls itself when the new view already has a width. A main-thread timer then calls done
 * after the fixed duration. cancel removes that timer, resets both steps, and either runs or drops
 * the completion action. done hands the action out at most once.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * A transition that runs an exit step on the previous fragment and an enter step on the new one,
 * made by the given factories. The steps start once the new fragment has been laid out; the
 * transition is done when both have had time to finish.
 */
class TransitionPair<A extends ViewHelper, B extends ViewHelper> implements Transition {
    /**
     * Longest time the steps take, the latest start included.
     */
    private static final long DURATION_MS = 1300;

    private final Factory<A> exitFactory;
    private final Factory<B> enterFactory;
    /**
     * Bound to the main looper, so the timed completion runs on the UI thread whichever thread
     * started the transition.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Fragment current;
    private Fragment previous;
    private Runnable onDone;
    private ViewHelper exitStep;
    private ViewHelper enterStep;
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            done();
        }
    };

    TransitionPair(Factory<A> exitFactory, Factory<B> enterFactory) {
        this.exitFactory = exitFactory;
        this.enterFactory = enterFactory;
    }

    @Override
    public void start(Fragment current, Fragment previous, Runnable onDone) {
        this.current = current;
        this.previous = previous;
        this.onDone = onDone;
        // A width of 0 means the view has not been laid out yet; the steps then wait for a later
        // onLayout call.
        if (current.getView() != null && current.getView().getWidth() > 0) {
            onLayout();
        }
    }

    @Override
    public void onLayout() {
        // Returns after a cancel without finishing, or once the steps exist, so a second layout
        // pass does not build or start them twice.
        if (this.onDone == null || this.enterStep != null) {
            return;
        }
        // With no previous fragment, or one without a view, there is no exit step and only the new
        // fragment animates.
        this.exitStep = this.previous != null && this.previous.getView() != null
                ? this.exitFactory.create(this.previous) : null;
        this.enterStep = this.enterFactory.create(this.current);
        if (this.exitStep != null) {
            this.exitStep.exit(this);
        }
        this.enterStep.enter(this);
        this.handler.postDelayed(this.finish, DURATION_MS);
    }

    @Override
    public void cancel(boolean finish) {
        this.handler.removeCallbacks(this.finish);
        if (this.exitStep != null) {
            this.exitStep.reset();
        }
        if (this.enterStep != null) {
            this.enterStep.reset();
        }
        if (finish) {
            done();
        } else {
            this.onDone = null;
        }
    }

    private void done() {
        // onDone is cleared before it runs, so the timer and cancel(true) together run the action
        // at most once.
        Runnable action = this.onDone;
        this.onDone = null;
        if (action != null) {
            action.run();
        }
    }

    /**
     * Makes the step of a fragment.
     */
    interface Factory<T extends ViewHelper> {
        T create(Fragment fragment);
    }
}
