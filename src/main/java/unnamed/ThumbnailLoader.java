package unnamed;

public class ThumbnailLoader {
}
