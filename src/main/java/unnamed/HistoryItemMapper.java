package unnamed;

public class HistoryItemMapper {
}
