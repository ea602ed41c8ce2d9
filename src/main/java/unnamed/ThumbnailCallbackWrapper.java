package unnamed;

public class ThumbnailCallbackWrapper {
}
