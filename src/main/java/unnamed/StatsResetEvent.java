/*
 * Empty event that StatsTracker posts when the observed tree is reset.
 */
package unnamed;

class StatsResetEvent {}
