/*
 * Records wall-clock milliseconds at construction; the static instance starts null.
 */
package unnamed;

/**
 * The state of this process since its start.
 */
public final class ProcessState {
    public static ProcessState instance;

    public final long startMillis = System.currentTimeMillis();
}
