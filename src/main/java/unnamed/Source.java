package unnamed;

public class Source<T> {
}
