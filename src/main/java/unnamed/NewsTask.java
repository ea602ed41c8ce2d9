package unnamed;

public class NewsTask {
}
