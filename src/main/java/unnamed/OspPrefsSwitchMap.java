/*
 * stateCases[i] equals i + 1, so state 3 sits at index 2.
 */
package unnamed;

/**
 * Maps the loading states of the statistics preferences, 1-based, to the branch that reads them.
 */
final class OspPrefsSwitchMap {
    static final int[] stateCases = {1, 2, 3};

    private OspPrefsSwitchMap() {
    }
}
