/*
 * Creates the storage folder if it is missing; mkdirs's result, which is false when the folder
 * already exists, is ignored.
 */
package unnamed;

/**
 * The first start-up work after the preferences are read: makes sure the storage folder exists.
 */
public final class EarlyInitializer {
    private EarlyInitializer() {
    }

    public static void initialize() {
        ServiceLocator.getStorageDir().mkdirs();
    }
}
