/*
 * Base for ad fill strategies that share a listener holder and a config source; subclasses call
 * finish when they are done.
 */
package unnamed;

/**
 * Decides when ad slots of views are filled; a finished strategy has no fill left to do.
 */
abstract class FillStrategy {
    final ListenerHolder holder;
    final ConfigSource configSource;
    private boolean finished;

    FillStrategy(ListenerHolder holder, ConfigSource configSource) {
        this.holder = holder;
        this.configSource = configSource;
    }

    /**
     * Nothing here clears the flag, so once finished a strategy stays finished.
     */
    final void finish() {
        this.finished = true;
    }

    final boolean isFinished() {
        return this.finished;
    }
}
