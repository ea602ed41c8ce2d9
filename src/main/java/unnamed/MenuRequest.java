package unnamed;

public class MenuRequest {
}
