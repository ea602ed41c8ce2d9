package unnamed;

public class PopupPlacement {
}
