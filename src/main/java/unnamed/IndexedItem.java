/*
 * Holds a fixed index and an enabled flag that starts true, and exposes both through IndexedEntry.
 */
package unnamed;

public final class IndexedItem implements IndexedEntry {

	@Override
	public final int getIndex() {
		return index;
	}

	@Override
	public final boolean isEnabled() {
		return enabled;
	}

	public boolean enabled;
	public final int index;

	public IndexedItem(int index) {
		this.enabled = true;
		this.index = index;
	}
}
