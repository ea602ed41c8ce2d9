package unnamed;

public class UrlMatch {
}
