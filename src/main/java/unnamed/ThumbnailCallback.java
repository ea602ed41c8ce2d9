package unnamed;

public abstract class ThumbnailCallback {
}
