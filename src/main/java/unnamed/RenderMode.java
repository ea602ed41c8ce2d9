package unnamed;

public class RenderMode {
}
