package unnamed;

public class DiscoverData {
}
