/*
 * The event FavoriteFolder.scheduleUpdate posts on EventBus, naming the folder.
 */
package unnamed;

public class FolderEvent
{
	public final FavoriteFolder folder;

	public FolderEvent(FavoriteFolder folder)
	{
		this.folder = folder;
	}
}
