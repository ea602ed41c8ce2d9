package unnamed;

public class AdOptions {
}
