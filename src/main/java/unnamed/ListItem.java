package unnamed;

public abstract class ListItem {
}
