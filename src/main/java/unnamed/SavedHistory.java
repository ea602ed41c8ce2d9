package unnamed;

public class SavedHistory {
}
