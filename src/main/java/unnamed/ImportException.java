package unnamed;

public class ImportException {
}
