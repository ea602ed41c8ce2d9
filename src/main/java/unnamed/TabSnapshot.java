package unnamed;

public class TabSnapshot {
}
