package unnamed;

public class LoadTimer {
}
