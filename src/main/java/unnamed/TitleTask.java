package unnamed;

public class TitleTask {
}
