package unnamed;

public class AdRequestHolderBuilder {
}
