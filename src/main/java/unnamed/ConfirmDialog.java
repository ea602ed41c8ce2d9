package unnamed;

public class ConfirmDialog {
}
