package unnamed;

public class RestoredPageState {
}
