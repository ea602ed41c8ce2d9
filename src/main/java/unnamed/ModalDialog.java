package unnamed;

public class ModalDialog {
}
