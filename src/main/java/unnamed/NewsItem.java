package unnamed;

public class NewsItem {
}
