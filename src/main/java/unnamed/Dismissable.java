package unnamed;

public interface Dismissable {
}
