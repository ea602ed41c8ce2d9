package unnamed;

public class NotificationClickEvent {
}
