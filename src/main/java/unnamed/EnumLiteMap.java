package unnamed;

public interface EnumLiteMap {
}
