package unnamed;

public class ConfigSnapshot {
}
