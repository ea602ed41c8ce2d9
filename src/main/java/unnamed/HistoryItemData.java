package unnamed;

public class HistoryItemData {
}
