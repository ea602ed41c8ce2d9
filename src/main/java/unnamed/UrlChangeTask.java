package unnamed;

public class UrlChangeTask {
}
