package unnamed;

public class BitmapInfo {
}
