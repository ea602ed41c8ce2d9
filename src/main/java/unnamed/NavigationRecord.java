package unnamed;

public class NavigationRecord {
}
