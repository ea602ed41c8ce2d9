/*
 * Int constants naming each step; the values 0 to 2 are their identifiers.
 */
package unnamed;

/**
 * The steps that a {@link PostInitTask} runs once the milestones they wait on are reached.
 */
public final class PostInitStep {
    public static final int PLATFORM = 0;
    public static final int EULA = 1;
    public static final int FAVORITES = 2;

    private PostInitStep() {
    }
}
