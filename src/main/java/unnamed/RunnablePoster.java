/*
 * Posts a runnable for later running; false means it was not accepted.
 */
package unnamed;

interface RunnablePoster {

	boolean post(Runnable runnable);
}
