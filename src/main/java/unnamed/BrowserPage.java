package unnamed;

public interface BrowserPage {
}
