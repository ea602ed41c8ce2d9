package unnamed;

public class PrivacyEvent {
}
