package unnamed;

public class PageViewFactory {
}
