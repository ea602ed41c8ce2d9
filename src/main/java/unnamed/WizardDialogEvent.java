package unnamed;

public class WizardDialogEvent {
}
