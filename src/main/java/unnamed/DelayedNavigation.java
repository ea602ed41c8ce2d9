package unnamed;

public class DelayedNavigation {
}
