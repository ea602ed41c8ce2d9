package unnamed;

public interface ControllerHost {
}
