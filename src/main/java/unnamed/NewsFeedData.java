package unnamed;

public class NewsFeedData {
}
