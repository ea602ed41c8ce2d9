package unnamed;

public class StatsRecorder {
}
