package unnamed;

public abstract class BaseAd {
}
