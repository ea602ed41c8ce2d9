/*
 * Holds the last grid metrics synced by FavoriteGridMetrics, along with a set of observers.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class GridMetricsObservers
{
	int cachedSpacing;
	int cachedOffset;
	int cachedPadding;
	int cachedGap;
	final Set<Object> observers;

	public GridMetricsObservers()
	{
		// Backed by a WeakHashMap, so membership does not keep an observer from being garbage
		// collected.
		this.observers = Collections.newSetFromMap(new WeakHashMap<Object, Boolean>());
	}
}
