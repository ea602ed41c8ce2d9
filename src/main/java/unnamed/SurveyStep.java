/*
 * Four survey stages in declared order, so their ordinals follow the survey's sequence.
 */
package unnamed;

public enum SurveyStep {
    STARTED, RATED, COMMENTED, SUBMITTED
}
