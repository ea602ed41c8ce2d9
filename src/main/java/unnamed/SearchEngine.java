package unnamed;

public class SearchEngine {
}
