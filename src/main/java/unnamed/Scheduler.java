/*
 * Has one method, so a lambda can supply the WorkScheduler on demand.
 */
package unnamed;

/**
 * Hands out, when asked, the scheduler that the statistics session finishes its uploads on.
 */
interface Scheduler {
    WorkScheduler get();
}
