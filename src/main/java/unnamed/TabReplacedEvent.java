package unnamed;

public class TabReplacedEvent {
}
