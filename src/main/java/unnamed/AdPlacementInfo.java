package unnamed;

public class AdPlacementInfo {
}
