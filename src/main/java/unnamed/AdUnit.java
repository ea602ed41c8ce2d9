package unnamed;

public class AdUnit {
}
