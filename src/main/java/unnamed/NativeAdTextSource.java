package unnamed;

public class NativeAdTextSource {
}
