package unnamed;

public final class CloudSync {
}
