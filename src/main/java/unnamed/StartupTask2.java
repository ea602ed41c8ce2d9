/*
 * Captures one manager at creation. doSync runs this through runBlocking, so
 * OspManager2.flushSync(owner) completes its call before the stored payloads are read.
 */
package unnamed;

/**
 * Runnable that flushes its OspManager2.
 */
final class StartupTask2 implements Runnable {

    private final OspManager2 owner;

    private StartupTask2(OspManager2 owner) {
        this.owner = owner;
    }

    static Runnable of(OspManager2 owner) {
        return new StartupTask2(owner);
    }

    @Override
    public final void run() {
        OspManager2.flushSync(owner);
    }
}
