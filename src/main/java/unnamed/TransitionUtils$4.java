package unnamed;

public class TransitionUtils$4 {
}
