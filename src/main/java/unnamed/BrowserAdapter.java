package unnamed;

public class BrowserAdapter {
}
