/*
 * Subclasses supply the file string and the RenderMode used to reopen the saved page.
 */
package unnamed;

/**
 * A favorite that stands for a page saved to a file, opened in the mode it was saved in.
 */
public abstract class ExternalFavorite extends FavoriteItem {
    public abstract String getFile();

    public abstract RenderMode getRenderMode();
}
