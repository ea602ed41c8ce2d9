package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SurveyRecord {
    private final Map<Integer, Object> values = new HashMap<>();
    private SurveyStep step;
    private SurveyAction action;
    private String source;
    private String trigger;
    private String variant;
    private String surveyId;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setStep(SurveyStep step) {
        this.step = step;
    }

    public void setAction(SurveyAction action) {
        this.action = action;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }

    public void setVariant(String variant) {
        this.variant = variant;
    }

    public void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
    }
}
