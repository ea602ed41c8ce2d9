package unnamed;

public class InstallEvent {
}
