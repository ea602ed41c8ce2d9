package unnamed;

public class PageInfo {
}
