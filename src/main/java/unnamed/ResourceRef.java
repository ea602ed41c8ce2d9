package unnamed;

public class ResourceRef {
}
