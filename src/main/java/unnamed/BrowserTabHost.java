package unnamed;

public class BrowserTabHost {
}
