package unnamed;

public class Download {
}
