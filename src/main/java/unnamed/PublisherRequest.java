package unnamed;

public class PublisherRequest {
}
