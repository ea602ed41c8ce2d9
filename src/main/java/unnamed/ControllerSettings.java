package unnamed;

public interface ControllerSettings {
}
