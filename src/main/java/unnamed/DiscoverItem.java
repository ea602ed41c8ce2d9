package unnamed;

public class DiscoverItem {
}
