package unnamed;

public class TileIcon {
}
