package unnamed;

public class SpecialUrlRule {
}
