package unnamed;

public class AdPlacement {
}
