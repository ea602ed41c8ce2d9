package unnamed;

public abstract class AdListItem extends ListItem {
}
