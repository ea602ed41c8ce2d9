package unnamed;

public class CancelEvent {
}
