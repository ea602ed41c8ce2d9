package unnamed;

public class ScrollState {
}
