package unnamed;

public class BottomMenuItem {
}
