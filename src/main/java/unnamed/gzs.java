package unnamed;

/**
 * Context menu data that native code hands back for a spot on an OBML page.
 */
public interface gzs extends ContextMenuInfo {
}
