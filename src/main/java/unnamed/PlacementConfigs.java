package unnamed;

public class PlacementConfigs {
}
