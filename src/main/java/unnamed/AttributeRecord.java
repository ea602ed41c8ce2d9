package unnamed;

public class AttributeRecord {
}
