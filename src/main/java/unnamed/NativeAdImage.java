package unnamed;

public class NativeAdImage {
}
