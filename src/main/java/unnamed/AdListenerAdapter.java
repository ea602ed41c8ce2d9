package unnamed;

public class AdListenerAdapter {
}
