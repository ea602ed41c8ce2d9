/*
 * Another empty public event type, with no fields and no behavior.
 */
package unnamed;

public class ReservedEvent {}
