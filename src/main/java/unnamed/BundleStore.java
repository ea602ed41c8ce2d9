package unnamed;

public class BundleStore {
}
