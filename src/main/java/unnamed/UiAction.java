/*
 * Nineteen numbered constants; each stands for a case by position, so reordering them would move
 * their counters.
 */
package unnamed;

/**
 * A UI action counted in the session stats. The constants follow the order of the cases in
 * StartPageEventHandler.onUiAction, and each stands for the counter of its case.
 */
public enum UiAction {
    ACTION_1,
    ACTION_2,
    ACTION_3,
    ACTION_4,
    ACTION_5,
    ACTION_6,
    ACTION_7,
    ACTION_8,
    ACTION_9,
    ACTION_10,
    ACTION_11,
    ACTION_12,
    ACTION_13,
    ACTION_14,
    ACTION_15,
    ACTION_16,
    ACTION_17,
    ACTION_18,
    ACTION_19
}
