package unnamed;

public class ConsentFragment {
}
