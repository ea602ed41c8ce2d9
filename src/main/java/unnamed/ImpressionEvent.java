package unnamed;

public class ImpressionEvent {
}
