package unnamed;

public class BaseMenu {
}
