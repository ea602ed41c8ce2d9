package unnamed;

public class VideoControllerWrapper {
}
