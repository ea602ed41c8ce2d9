package unnamed;

public class BannerSize {
}
