package unnamed;

public class BrowserReadyEvent {
}
