package unnamed;

public class NewsReturnEvent {
}
