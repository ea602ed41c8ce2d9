package unnamed;

public class PageNotice {
}
