package unnamed;

public class NavigationFlags {
}
