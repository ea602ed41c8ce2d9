package unnamed;

public enum SurveyAction {
    SHOWN, CLICKED, CLOSED
}
