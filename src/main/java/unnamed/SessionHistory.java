package unnamed;

public class SessionHistory {
}
