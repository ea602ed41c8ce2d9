package unnamed;

public class AdPageLoadRequest {
}
