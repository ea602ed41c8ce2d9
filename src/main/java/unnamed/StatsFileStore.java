package unnamed;

public class StatsFileStore {
}
