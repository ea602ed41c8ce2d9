package unnamed;

public class WebViewHost {
}
