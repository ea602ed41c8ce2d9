package unnamed;

public class FragmentShown {
}
