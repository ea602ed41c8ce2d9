package unnamed;

public class LoadTimingTask {
}
