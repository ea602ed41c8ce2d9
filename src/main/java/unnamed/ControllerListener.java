package unnamed;

public interface ControllerListener {
}
