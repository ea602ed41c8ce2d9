package unnamed;

public class AdProviderConfig {
}
