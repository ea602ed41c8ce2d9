package unnamed;

public class TileIconFactory {
}
