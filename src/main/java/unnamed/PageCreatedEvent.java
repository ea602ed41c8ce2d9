package unnamed;

public class PageCreatedEvent {
}
