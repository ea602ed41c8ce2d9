package unnamed;

public class TabState {
}
