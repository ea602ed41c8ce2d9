package unnamed;

/**
 * Guards the start of the statistics pings.
 */
final class Gate {
}
