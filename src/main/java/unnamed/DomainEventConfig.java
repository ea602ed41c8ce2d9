package unnamed;

public class DomainEventConfig {
}
