package unnamed;

public class DomainEventTracker {
}
