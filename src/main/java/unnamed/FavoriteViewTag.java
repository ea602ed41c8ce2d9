/*
 * Pairs a bound item with its adapter; FavoriteAdapter stores one on each view it binds, as a tag.
 */
package unnamed;

final class FavoriteViewTag
{
	final FavoriteAdapter adapter;
	public final FavoriteItem item;

	public FavoriteViewTag(FavoriteAdapter adapter, FavoriteItem item)
	{
		this.adapter = adapter;
		this.item = item;
	}
}
