/*
 * Runnable that clears the coldStart flag on the ConfigGenerateRequest it was built with, so later
 * request bodies send coldStart as false.
 */
package unnamed;

/**
 * 把请求的coldStart标记置为false
 */
final class ColdStartResetTask implements Runnable {

    private final ConfigGenerateRequest config;

    ColdStartResetTask(ConfigGenerateRequest config) {
        this.config = config;
    }

    @Override
    public final void run() {
        this.config.coldStart = false;
    }

}
