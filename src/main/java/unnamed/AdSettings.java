package unnamed;

public class AdSettings {
}
