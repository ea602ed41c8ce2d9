package unnamed;

public class DomainEventRule {
}
