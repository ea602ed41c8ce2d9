package unnamed;

public class Transition {
}
