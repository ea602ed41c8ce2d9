package unnamed;

public class SearchEngineManager {
}
