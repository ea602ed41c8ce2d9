package unnamed;

/**
 * The configuration of the statistics pings: the scheduler their work runs on.
 */
public interface OspConfig extends Scheduler {
}
