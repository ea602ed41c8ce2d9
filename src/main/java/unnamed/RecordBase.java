package unnamed;

public class RecordBase {
}
