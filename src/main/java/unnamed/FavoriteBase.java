/*
 * An empty class with only a no-argument constructor; it holds no state.
 */
package unnamed;

public class FavoriteBase {

	public FavoriteBase()
	{

	}
}
