/*
 * Abstract holder for a single FavoriteItem reference fixed at construction.
 */
package unnamed;

public abstract class FavoriteItemRef
{
	public final FavoriteItem item;

	public FavoriteItemRef(FavoriteItem item)
	{
		this.item = item;
	}
}
