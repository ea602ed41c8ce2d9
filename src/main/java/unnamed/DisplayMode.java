package unnamed;

public class DisplayMode {
}
