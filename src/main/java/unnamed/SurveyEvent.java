package unnamed;

public class SurveyEvent {
    public final SurveyStep step;
    public final SurveyAction action;
    public final String source;
    public final long duration;
    public final int rating;
    public final int answerCount;
    public final boolean skipped;
    public final boolean completed;
    public final String trigger;
    public final String variant;
    public final int displayCount;
    public final String surveyId;

    public SurveyEvent(SurveyStep step, SurveyAction action, String source, long duration, int rating, int answerCount, boolean skipped, boolean completed, String trigger, String variant, int displayCount, String surveyId) {
        this.step = step;
        this.action = action;
        this.source = source;
        this.duration = duration;
        this.rating = rating;
        this.answerCount = answerCount;
        this.skipped = skipped;
        this.completed = completed;
        this.trigger = trigger;
        this.variant = variant;
        this.displayCount = displayCount;
        this.surveyId = surveyId;
    }
}
