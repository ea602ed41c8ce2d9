/*
 * Immutable event holding two step counts, completed and skipped, fixed at construction.
 */
package unnamed;

public class OnboardingProgressEvent {
    public final int stepsCompleted;
    public final int stepsSkipped;

    public OnboardingProgressEvent(int stepsCompleted, int stepsSkipped) {
        this.stepsCompleted = stepsCompleted;
        this.stepsSkipped = stepsSkipped;
    }
}
