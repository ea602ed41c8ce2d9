package unnamed;

public enum BuildType {
    RELEASE,
    INTERNAL
}
