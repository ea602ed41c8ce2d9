package unnamed;

public class SuccessResult {
}
