package unnamed;

/**
 * What differs between the builds of the app.
 */
final class BuildFlavor {
    private BuildFlavor() {
    }

    /**
     * Whether this build sets the start page content on its first start; this build does.
     */
    static boolean forcesStartPageContent() {
        return true;
    }
}
