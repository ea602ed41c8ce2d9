package unnamed;

public class TileIconParams {
}
