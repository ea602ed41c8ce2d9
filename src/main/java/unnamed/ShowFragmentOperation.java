package unnamed;

public class ShowFragmentOperation {
}
