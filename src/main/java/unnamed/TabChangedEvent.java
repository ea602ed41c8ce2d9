package unnamed;

public class TabChangedEvent {
}
