package unnamed;

public class EulaEvent {
}
